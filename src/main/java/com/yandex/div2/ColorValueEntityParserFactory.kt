/*
 * Each call builds a new ColorValue entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ColorValueEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<ColorValue>> {
    override fun invoke() = ColorValueJsonParser.EntityParserImpl(component)
}
