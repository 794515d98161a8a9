/*
 * A contract for anything that can supply a string key.
 */
package com.misavel.prevention;

public interface KeyHolder {
    String getKey();
}
