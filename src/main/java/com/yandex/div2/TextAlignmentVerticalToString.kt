/*
 * Converts a DivTextAlignmentVertical to its string via its Converter, returning the converter's
 * nullable result unchanged.
 */
package com.yandex.div2

object TextAlignmentVerticalToString : Function1<DivTextAlignmentVertical, String?> {
    override fun invoke(`vertical`: DivTextAlignmentVertical) = DivTextAlignmentVertical.Converter.toString(`vertical`)
}
