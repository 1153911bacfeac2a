// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMGroupManager), not the real SDK.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
