package com.dorvoza.ui.live;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base of the live chat message stores: subclasses guard their message list with this read/write
 * lock (write lock for changes, read lock for copies).
 */
public abstract class AbstractChatManager {
    protected ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
}
