/*
 * Each call builds a new resolver from DivInputFilterExpressionTemplate to
 * DivInputFilterExpression, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class InputFilterExpressionTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivInputFilterExpression, DivInputFilterExpressionTemplate>> {
    override fun invoke() = DivInputFilterExpressionJsonParser.TemplateResolverImpl(component)
}
