package com.shared.collection.util;

import androidx.collection.ArrayMap;

/**
 * Replacement for the library's cache map: hands on to androidx's ArrayMap.
 */
public class CacheMap<K, V> extends ArrayMap<K, V> {
}
