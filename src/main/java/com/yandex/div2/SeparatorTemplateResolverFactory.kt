/*
 * Creates a new DivSeparatorJsonParser.TemplateResolverImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class SeparatorTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivSeparatorJsonParser.TemplateResolverImpl(parserComponent)
    }
}
