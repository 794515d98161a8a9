/*
 * Creates a new DivPercentageSizeJsonParser.TemplateResolverImpl from the stored parser component
 * on every call.
 */
package com.yandex.div2

internal class PercentageSizeTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivPercentageSizeJsonParser.TemplateResolverImpl(parserComponent)
    }
}
