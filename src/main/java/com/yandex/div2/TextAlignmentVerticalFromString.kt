/*
 * Converts a string to DivTextAlignmentVertical via its Converter, returning the converter's
 * nullable result.
 */
package com.yandex.div2

object TextAlignmentVerticalFromString : Function1<String, DivTextAlignmentVertical?> {
    override fun invoke(`value`: String) = DivTextAlignmentVertical.Converter.fromString(`value`)
}
