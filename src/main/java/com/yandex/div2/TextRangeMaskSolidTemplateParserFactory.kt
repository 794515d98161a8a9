/*
 * Creates a new DivTextRangeMaskSolidJsonParser.TemplateParserImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class TextRangeMaskSolidTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivTextRangeMaskSolidJsonParser.TemplateParserImpl(parserComponent)
    }
}
