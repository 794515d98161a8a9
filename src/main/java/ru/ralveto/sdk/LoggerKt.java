/*
 * Declares an empty final class with no fields or methods.
 */
package ru.ralveto.sdk;

public final class LoggerKt {
}
