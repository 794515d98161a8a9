/*
 * Each call builds a new DivRadialGradientFixedCenterTemplate parser, bound to the held parser
 * component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class RadialGradientFixedCenterTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivRadialGradientFixedCenterTemplate>> {
    override fun invoke() = DivRadialGradientFixedCenterJsonParser.TemplateParserImpl(component)
}
