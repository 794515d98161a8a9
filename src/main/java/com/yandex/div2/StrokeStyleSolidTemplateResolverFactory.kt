/*
 * Creates a new DivStrokeStyleSolidJsonParser.TemplateResolverImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class StrokeStyleSolidTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivStrokeStyleSolidJsonParser.TemplateResolverImpl(parserComponent)
    }
}
