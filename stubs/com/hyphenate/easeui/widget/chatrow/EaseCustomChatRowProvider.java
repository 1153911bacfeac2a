// Stand-in for the EaseUI kit (com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider), not
// the real library: the app only ever returns null for it, so it has no members.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
