/*
 * Each call builds a new resolver from DivSliderTemplate to DivSlider, bound to the held parser
 * component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class SliderTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivSlider, DivSliderTemplate>> {
    override fun invoke() = DivSliderJsonParser.TemplateResolverImpl(component)
}
