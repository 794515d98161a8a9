/*
 * Unchecked exception, declared on Dradadex.setProperty, that keeps the rejected key and value.
 * Its message is built on demand from them, not passed to the superclass.
 */
package com.dradadex.sdk.exc;

import java.util.Locale;

public class InvalidConfigurationException extends RuntimeException {

    private final String value;
    private final String key;

    public InvalidConfigurationException(String key, String value) {
        this.value = value;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getMessage() {
        // For example, key QUEUE_LIMIT and value abc give "Tried to set invalid value 'abc' for
        // key 'QUEUE_LIMIT' ", with a trailing space. A null value prints as null.
        return String.format(Locale.US, "Tried to set invalid value '%s' for key '%s' ", value, key);
    }

    public String getValue() {
        return value;
    }
}
