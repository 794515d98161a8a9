/*
 * Wraps DivAccessibility.Mode.Converter::toString as a class, and the declared result type allows
 * null.
 */
package com.yandex.div2

internal class AccessibilityModeToString : Function1<DivAccessibility.Mode, String?> by DivAccessibility.Mode.Converter::toString
