/*
 * Creates a new DivCustomJsonParser.TemplateParserImpl on every call from the parser component
 * stored at construction.
 */
package com.yandex.div2

internal class CustomTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DivCustomJsonParser.TemplateParserImpl {
    override fun invoke(): DivCustomJsonParser.TemplateParserImpl = DivCustomJsonParser.TemplateParserImpl(parserComponent)
}
