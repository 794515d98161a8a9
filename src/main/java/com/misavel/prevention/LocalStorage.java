/*
 * A keyed store of ApplicationScanInfo items supporting put, get, remove, clear and listing its
 * keys.
 */
package com.misavel.prevention;

import java.util.Set;

public interface LocalStorage
{
    void put(ApplicationScanInfo item);

    void clear();

    void remove(String key);

    Object get(String key);

    Set keys();
}
