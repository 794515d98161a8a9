/*
 * Creates a new DivAspectJsonParser.TemplateParserImpl on every call, reusing the parser component
 * stored at construction.
 */
package com.yandex.div2

internal class AspectTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DivAspectJsonParser.TemplateParserImpl {
    override fun invoke(): DivAspectJsonParser.TemplateParserImpl = DivAspectJsonParser.TemplateParserImpl(parserComponent)
}
