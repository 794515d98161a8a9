/*
 * Each call builds a new DivSliderRange entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class SliderRangeEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivSliderRange>> {
    override fun invoke() = DivSliderRangeJsonParser.EntityParserImpl(component)
}
