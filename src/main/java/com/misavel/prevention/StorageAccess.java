/*
 * A keyed store of InstalledApplicationAllItem entries with put, get, remove, clear and key
 * listing.
 */
package com.misavel.prevention;

import java.util.Set;

public interface StorageAccess
{
    void put(InstalledApplicationAllItem item);

    void remove(String key);

    void clear();

    Object get(String key);

    Set keys();
}
