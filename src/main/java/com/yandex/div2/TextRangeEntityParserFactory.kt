/*
 * Creates a new DivTextRangeJsonParser.EntityParserImpl on every call from the parser component
 * stored at construction.
 */
package com.yandex.div2

internal class TextRangeEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivTextRangeJsonParser.EntityParserImpl {
    override fun invoke(): DivTextRangeJsonParser.EntityParserImpl = DivTextRangeJsonParser.EntityParserImpl(parserComponent)
}
