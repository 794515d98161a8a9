/*
 * Each call builds a new ColorValueTemplate parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ColorValueTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<ColorValueTemplate>> {
    override fun invoke() = ColorValueJsonParser.TemplateParserImpl(component)
}
