/*
 * Maps a string to a DelimiterStyle.Orientation through its Converter, returning the converter's
 * nullable result unchanged.
 */
package com.yandex.div2

object DelimiterOrientationFromString : Function1<String, DivSeparator.DelimiterStyle.Orientation?> {
    override fun invoke(`value`: String) = DivSeparator.DelimiterStyle.Orientation.Converter.fromString(`value`)
}
