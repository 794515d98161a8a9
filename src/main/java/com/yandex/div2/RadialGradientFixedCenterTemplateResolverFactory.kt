/*
 * Each call builds a new resolver that turns DivRadialGradientFixedCenterTemplate into
 * DivRadialGradientFixedCenter, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class RadialGradientFixedCenterTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivRadialGradientFixedCenter, DivRadialGradientFixedCenterTemplate>> {
    override fun invoke() = DivRadialGradientFixedCenterJsonParser.TemplateResolverImpl(component)
}
