/*
 * Creates a new IntegerValueJsonParser.TemplateResolverImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class IntegerValueTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return IntegerValueJsonParser.TemplateResolverImpl(parserComponent)
    }
}
