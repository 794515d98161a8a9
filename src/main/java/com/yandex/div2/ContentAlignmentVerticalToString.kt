/*
 * Maps a DivContentAlignmentVertical value to its string through the enum's Converter.
 */
package com.yandex.div2

internal object ContentAlignmentVerticalToString : (DivContentAlignmentVertical) -> String {
    override fun invoke(value: DivContentAlignmentVertical): String = DivContentAlignmentVertical.Converter.toString(value)
}
