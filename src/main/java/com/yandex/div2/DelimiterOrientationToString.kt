/*
 * Maps a DelimiterStyle.Orientation back to its string form through the Converter, giving the
 * converter's nullable result unchanged.
 */
package com.yandex.div2

object DelimiterOrientationToString : Function1<DivSeparator.DelimiterStyle.Orientation, String?> {
    override fun invoke(`value`: DivSeparator.DelimiterStyle.Orientation) =
            DivSeparator.DelimiterStyle.Orientation.Converter.toString(`value`)
}
