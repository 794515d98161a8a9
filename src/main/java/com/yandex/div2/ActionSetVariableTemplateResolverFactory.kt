/*
 * Creates a new DivActionSetVariableJsonParser.TemplateResolverImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class ActionSetVariableTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivActionSetVariableJsonParser.TemplateResolverImpl(parserComponent)
    }
}
