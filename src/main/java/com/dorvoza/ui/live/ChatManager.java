/*
 * Keeps an in-memory list of chat messages guarded by the read-write lock mLock inherited from
 * AbstractChatManager. Adding, clearing and removing take the write lock. Reading takes the read
 * lock and hands back a copy, so callers can iterate it without holding the lock.
 */
package com.dorvoza.ui.live;

import com.gensee.entity.chat.AbsChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatManager extends AbstractChatManager {

  private List<AbsChatMessage> chatMsgList = new ArrayList<AbsChatMessage>();

  public void addMsg(AbsChatMessage msg) {
    mLock.writeLock().lock();
    try {
      chatMsgList.add(msg);
    } finally {
      mLock.writeLock().unlock();
    }
  }

  public List<AbsChatMessage> getMsgList() {
    mLock.readLock().lock();
    List<AbsChatMessage> returnList;
    try {
      // The copy is made under the read lock, so later changes to the returned list do not touch
      // the stored one.
      returnList = new ArrayList<AbsChatMessage>(chatMsgList);
    } finally {
      mLock.readLock().unlock();
    }
    return returnList;
  }

  public void clearAll() {
    mLock.writeLock().lock();
    try {
      chatMsgList.clear();
    } finally {
      mLock.writeLock().unlock();
    }
  }

  // A non-zero userId drops all of that user's messages; otherwise the message with msgId is removed.
  public void remove(long userId, String msgId) {
    mLock.writeLock().lock();
    try {
      if (userId != 0) {
        List<AbsChatMessage> newMsgs = new ArrayList<AbsChatMessage>();
        for (AbsChatMessage tmp : chatMsgList) {
          if (tmp == null) {
            continue;
          }
          if (userId == tmp.getSendUserId()) {
            continue;
          }
          newMsgs.add(tmp);
        }
        chatMsgList.clear();
        // This branch builds a fresh list that also leaves out null entries. For example, with
        // userId 7 and messages from 7, 3 and a null, only the message from 3 is kept.
        chatMsgList = newMsgs;
        return;
      }
      // With a zero userId, a null or empty msgId removes nothing.
      if (msgId == null || "".equals(msgId)) {
        return;
      }
      AbsChatMessage removeMsg = null;
      for (AbsChatMessage tmp : chatMsgList) {
        if (tmp == null) {
          continue;
        }
        if (msgId.equals(tmp.getId())) {
          removeMsg = tmp;
          break;
        }
      }
      // Only the first message whose id matches is removed.
      chatMsgList.remove(removeMsg);
    } finally {
      mLock.writeLock().unlock();
    }
  }

}
