/*
 * Wraps DivAccessibility.Mode.Converter::fromString as a class, and the declared result type
 * allows null.
 */
package com.yandex.div2

internal class AccessibilityModeFromString : Function1<String, DivAccessibility.Mode?> by DivAccessibility.Mode.Converter::fromString
