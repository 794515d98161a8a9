package com.yandex.div2

import kotlin.jvm.functions.Function1

/**
 * Maps a DivGallery.CrossContentAlignment to a string through its Converter, working in the
 * opposite direction to CrossContentAlignmentParser.
 */
class CrossContentAlignmentToStringConverter : Function1<DivGallery.CrossContentAlignment, String?> {
    override fun invoke(v: DivGallery.CrossContentAlignment) = DivGallery.CrossContentAlignment.Converter.toString(v)

    companion object {
        // One shared object for callers; the class keeps no state.
        val instance = CrossContentAlignmentToStringConverter()
    }
}
