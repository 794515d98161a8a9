/*
 * Creates a new DivTextRangeJsonParser.TemplateParserImpl on every call, and each one shares the
 * parser component given at construction.
 */
package com.yandex.div2

internal class TextRangeTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DivTextRangeJsonParser.TemplateParserImpl {
    override fun invoke(): DivTextRangeJsonParser.TemplateParserImpl = DivTextRangeJsonParser.TemplateParserImpl(parserComponent)
}
