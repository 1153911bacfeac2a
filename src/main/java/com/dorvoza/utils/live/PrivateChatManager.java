package com.dorvoza.utils.live;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Private chat messages of a live room, one conversation per other user (keyed by that user's
 * id), in arrival order. Changes take the write lock, copies the read lock.
 */
public class PrivateChatManager {
    private static PrivateChatManager privateChatManager = null;

    private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
    private final Map<Long, List<PrivateChatMessage>> conversations = new HashMap<>();

    public static PrivateChatManager getIns() {
        synchronized (PrivateChatManager.class) {
            if (privateChatManager == null) {
                privateChatManager = new PrivateChatManager();
            }
        }
        return privateChatManager;
    }

    public void addMsg(long userId, PrivateChatMessage msg) {
        mLock.writeLock().lock();
        try {
            List<PrivateChatMessage> list = conversations.get(userId);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(userId, list);
            }
            list.add(msg);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * A copy of the conversation with userId (empty when there is none).
     */
    public List<PrivateChatMessage> getMsgList(long userId) {
        mLock.readLock().lock();
        try {
            List<PrivateChatMessage> list = conversations.get(userId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        } finally {
            mLock.readLock().unlock();
        }
    }

    public void clearAll() {
        mLock.writeLock().lock();
        try {
            conversations.clear();
        } finally {
            mLock.writeLock().unlock();
        }
    }
}
