/*
 * Unchecked error Dradadex.start throws when no application context was stored.
 */
package com.dradadex.sdk.exc;

public class DradadexInitializationException extends RuntimeException {
    public DradadexInitializationException(String message) {
        super(message);
    }
}
