/*
 * Maps a DivSizeUnit to a string through its Converter. The declared result is nullable.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function1

class SizeUnitToStringConverter : Function1<DivSizeUnit, String?> {
    override fun invoke(v: DivSizeUnit) = DivSizeUnit.Converter.toString(v)

    companion object {
        val instance = SizeUnitToStringConverter()
    }
}
