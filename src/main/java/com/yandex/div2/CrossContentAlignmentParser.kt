/*
 * Maps a string to a DivGallery.CrossContentAlignment through its Converter. The declared result
 * is nullable, so callers must handle null.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function1

class CrossContentAlignmentParser : Function1<String, DivGallery.CrossContentAlignment?> {
    override fun invoke(value: String) = DivGallery.CrossContentAlignment.Converter.fromString(value)

    companion object {
        val instance = CrossContentAlignmentParser()
    }
}
