/*
 * Creates a new DivFocusJsonParser.TemplateResolverImpl on every call from the parser component
 * stored at construction.
 */
package com.yandex.div2

internal class FocusTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DivFocusJsonParser.TemplateResolverImpl {
    override fun invoke(): DivFocusJsonParser.TemplateResolverImpl = DivFocusJsonParser.TemplateResolverImpl(parserComponent)
}
