/*
 * Exposes DivAnimation.Name string parsing as a plain one-argument function object.
 */
package com.yandex.div2

object AnimationNameFromString : Function1<String, Any?> {
    override fun invoke(string: String): Any? {
        return DivAnimation.Name.Converter.fromString(string)
    }
}
