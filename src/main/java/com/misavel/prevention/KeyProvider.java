/*
 * Supplies a key by calling CommonUtils.generateId on every request, with no caching of the
 * result.
 */
package com.misavel.prevention;

public final class KeyProvider implements KeyHolder {
    @Override
    public String getKey() {
        return CommonUtils.generateId();
    }
}
