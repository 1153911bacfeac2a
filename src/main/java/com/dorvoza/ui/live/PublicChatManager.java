/*
 * Provides one shared ChatManager, created on the first getIns call while holding a lock on the
 * class.
 */
package com.dorvoza.ui.live;

public class PublicChatManager extends ChatManager {

  private static PublicChatManager publicChatManager = null;

  public static PublicChatManager getIns() {
    synchronized (PublicChatManager.class) {
      if (publicChatManager == null) {
        publicChatManager = new PublicChatManager();
      }
    }
    return publicChatManager;
  }
}
