/*
 * Exposes DivAccessibility.Type to string conversion as a one-argument function object.
 */
package com.yandex.div2

object AccessibilityTypeToString : Function1<DivAccessibility.Type, Any?> {
    override fun invoke(type: DivAccessibility.Type): Any? {
        return DivAccessibility.Type.Converter.toString(type)
    }
}
