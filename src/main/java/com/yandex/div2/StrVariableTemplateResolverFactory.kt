/*
 * Each call builds a new resolver that turns StrVariableTemplate into DivStrVariable, bound to the
 * held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class StrVariableTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivStrVariable, StrVariableTemplate>> {
    override fun invoke() = StrVariableJsonParser.TemplateResolverImpl(component)
}
