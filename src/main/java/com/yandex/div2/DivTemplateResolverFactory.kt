/*
 * Creates a new DivJsonParser.TemplateResolverImpl from the stored parser component on every call.
 */
package com.yandex.div2

internal class DivTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivJsonParser.TemplateResolverImpl(parserComponent)
    }
}
