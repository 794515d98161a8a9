/*
 * Converts a DivLineStyle to its string through DivLineStyle.Converter, passing on its nullable
 * result.
 */
package com.yandex.div2

object LineStyleToString : Function1<DivLineStyle, String?> {
    override fun invoke(`value`: DivLineStyle) = DivLineStyle.Converter.toString(`value`)
}
