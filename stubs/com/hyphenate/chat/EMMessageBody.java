// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessageBody), not the real SDK.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
