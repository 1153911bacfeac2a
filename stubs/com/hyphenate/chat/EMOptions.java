// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMOptions), not the real SDK: options are
// accepted and ignored.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoLogin(boolean value) {
    }
}
