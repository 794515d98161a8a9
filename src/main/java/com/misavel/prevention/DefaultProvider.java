/*
 * Returns the shared CodeSignaturesWatcher instance instead of creating a new one.
 */
package com.misavel.prevention;

public abstract class DefaultProvider {
    public static final CodeSignaturesWatcher create() {
        return CodeSignaturesWatcher.INSTANCE;
    }
}
