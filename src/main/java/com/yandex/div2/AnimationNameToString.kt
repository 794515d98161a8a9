/*
 * Exposes DivAnimation.Name to string conversion as a one-argument function object.
 */
package com.yandex.div2

object AnimationNameToString : Function1<DivAnimation.Name, Any?> {
    override fun invoke(name: DivAnimation.Name): Any? {
        return DivAnimation.Name.Converter.toString(name)
    }
}
