/*
 * Exposes DivAccessibility.Type string parsing as a plain one-argument function object.
 */
package com.yandex.div2

object AccessibilityTypeFromString : Function1<String, Any?> {
    override fun invoke(string: String): Any? {
        return DivAccessibility.Type.Converter.fromString(string)
    }
}
