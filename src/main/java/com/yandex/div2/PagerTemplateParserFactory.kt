/*
 * Creates a new DivPagerJsonParser.TemplateParserImpl on every call from the parser component
 * stored at construction.
 */
package com.yandex.div2

internal class PagerTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DivPagerJsonParser.TemplateParserImpl {
    override fun invoke(): DivPagerJsonParser.TemplateParserImpl = DivPagerJsonParser.TemplateParserImpl(parserComponent)
}
