package ru.ralveto.sdk;

/**
 * Holds only a static helper; being abstract blocks direct instantiation.
 */
public abstract class ResourceLookup {

    /**
     * Combines the key's hash with i1, then multiplies by i2.
     */
    public static int lookup(String key, int i1, int i2) {
        return (key.hashCode() + i1) * i2;
    }
}
