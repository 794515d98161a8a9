/*
 * Creates a new DivTextRangeMaskSolidJsonParser.TemplateResolverImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class TextRangeMaskSolidTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivTextRangeMaskSolidJsonParser.TemplateResolverImpl(parserComponent)
    }
}
