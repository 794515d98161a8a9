/*
 * Creates a new DivActionAnimatorStopJsonParser.TemplateResolverImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class ActionAnimatorStopTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivActionAnimatorStopJsonParser.TemplateResolverImpl(parserComponent)
    }
}
