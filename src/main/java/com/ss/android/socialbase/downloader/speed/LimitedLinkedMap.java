/*
 * Caps a LinkedHashMap at maxSize entries by dropping the eldest entry after an insertion. The
 * two-argument and no-argument constructors use access order, so with them the eldest is the least
 * recently read or written key.
 */
package com.ss.android.socialbase.downloader.speed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description: 超出最大容量时自动移除最旧条目的Map
 */
public class LimitedLinkedMap<K, T> extends LinkedHashMap<K, T> {
    private int maxSize;

    public LimitedLinkedMap(int initSize, int maxSize) {
        this(initSize, maxSize, true);
    }

    public LimitedLinkedMap(int initSize, int maxSize, boolean accessOrder) {
        super(initSize, 0.75f, accessOrder);
        setMaxSize(maxSize);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, T> eldest) {
        // LinkedHashMap checks this once per put, so lowering maxSize later trims only one entry
        // per later insertion.
        return size() > maxSize;
    }

    public LimitedLinkedMap() {
        this(4, 4);
    }
}
