/*
 * Unchecked exception, declared on Dradadex.setProperty, that names a configuration key that may
 * not be changed. The message appends the key's enum name, or null.
 */
package com.dradadex.sdk.exc;

import com.dradadex.sdk.ConfigurationKey;

public class ReadOnlyException extends RuntimeException {

    private final ConfigurationKey key;

    public ReadOnlyException(ConfigurationKey key) {
        this.key = key;
    }

    public ConfigurationKey getKey() {
        return key;
    }

    @Override
    public String getMessage() {
        return "Tried to modify read only property: " + key;
    }
}
