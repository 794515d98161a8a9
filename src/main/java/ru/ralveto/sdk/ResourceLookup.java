package ru.ralveto.sdk;

import valvovia.ValueHelpers;

/**
 * Holds only a static helper; being abstract blocks direct instantiation.
 */
public abstract class ResourceLookup {

    /**
     * Delegates to ValueHelpers, passing the integers first and the string last.
     */
    public static int lookup(String key, int i1, int i2) {
        return ValueHelpers.combineHashWithString(i1, i2, key);
    }
}
