/*
 * Each call builds a new resolver that turns DivTextGradientTemplate into DivTextGradient, bound
 * to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class TextGradientTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivTextGradient, DivTextGradientTemplate>> {
    override fun invoke() = DivTextGradientJsonParser.TemplateResolverImpl(component)
}
