/*
 * Each call builds a new DivSliderTemplate parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class SliderTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivSliderTemplate>> {
    override fun invoke() = DivSliderJsonParser.TemplateParserImpl(component)
}
