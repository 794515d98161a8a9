/*
 * Converts a string to a DivLineStyle through DivLineStyle.Converter, passing on its nullable
 * result.
 */
package com.yandex.div2

object LineStyleFromString : Function1<String, DivLineStyle?> {
    override fun invoke(`value`: String) = DivLineStyle.Converter.fromString(`value`)
}
