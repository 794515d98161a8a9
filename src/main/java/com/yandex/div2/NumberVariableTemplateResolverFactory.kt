/*
 * Each invoke builds a new NumberVariableJsonParser.TemplateResolverImpl from the
 * JsonParserComponent held since construction.
 */
package com.yandex.div2

internal class NumberVariableTemplateResolverFactory(val component: JsonParserComponent) : Function0<NumberVariableJsonParser.TemplateResolverImpl> {

    override fun invoke(): NumberVariableJsonParser.TemplateResolverImpl {
        return NumberVariableJsonParser.TemplateResolverImpl(component)
    }
}
