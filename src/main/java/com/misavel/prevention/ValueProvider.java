/*
 * Looks up an untyped value by its string key.
 */
package com.misavel.prevention;

public interface ValueProvider
{
    Object getValue(String key);
}
