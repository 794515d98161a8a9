/*
 * Declares an empty logger type with no methods for implementers to provide.
 */
package com.dorsaren.sdk.utils;

public interface ILogger {
}
