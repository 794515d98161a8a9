/*
 * A read contract for longs, strings and counts by key, plus an unkeyed list.
 */
package com.misavel.prevention;

import java.util.List;

public interface StorageReader
{
    long getLong(String key);

    List getList();

    String getString(String key);

    long getCount(String key);
}
