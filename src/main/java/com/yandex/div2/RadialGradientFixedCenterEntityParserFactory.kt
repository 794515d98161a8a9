/*
 * Each call builds a new DivRadialGradientFixedCenter entity parser, bound to the held parser
 * component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class RadialGradientFixedCenterEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivRadialGradientFixedCenter>> {
    override fun invoke() = DivRadialGradientFixedCenterJsonParser.EntityParserImpl(component)
}
