/*
 * Creates a new DivDimensionJsonParser.TemplateResolverImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class DimensionTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivDimensionJsonParser.TemplateResolverImpl(parserComponent)
    }
}
