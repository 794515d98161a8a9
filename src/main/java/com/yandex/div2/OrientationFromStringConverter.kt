/*
 * Maps a string to a DivGallery.Orientation through its Converter. The declared result is
 * nullable, so callers must handle null.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function1

class OrientationFromStringConverter : Function1<String, DivGallery.Orientation?> {
    override fun invoke(value: String) = DivGallery.Orientation.Converter.fromString(value)

    companion object {
        val instance = OrientationFromStringConverter()
    }
}
