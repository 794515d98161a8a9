package ru.ralveto.sdk;

/**
 * Holds only a static helper; being abstract blocks direct instantiation.
 */
public abstract class ResourceLookup {

    /**
     * Adds offset to the key's hash, then multiplies by multiplier.
     */
    public static int lookup(String key, int offset, int multiplier) {
        return (key.hashCode() + offset) * multiplier;
    }
}
