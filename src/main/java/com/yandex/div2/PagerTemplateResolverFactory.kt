/*
 * Creates a new DivPagerJsonParser.TemplateResolverImpl on every call from the parser component
 * stored at construction.
 */
package com.yandex.div2

internal class PagerTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DivPagerJsonParser.TemplateResolverImpl {
    override fun invoke(): DivPagerJsonParser.TemplateResolverImpl = DivPagerJsonParser.TemplateResolverImpl(parserComponent)
}
