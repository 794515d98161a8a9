/*
 * Creates a new DivTextRangeJsonParser.TemplateResolverImpl on every call, and each one shares the
 * parser component given at construction.
 */
package com.yandex.div2

internal class TextRangeTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DivTextRangeJsonParser.TemplateResolverImpl {
    override fun invoke(): DivTextRangeJsonParser.TemplateResolverImpl = DivTextRangeJsonParser.TemplateResolverImpl(parserComponent)
}
