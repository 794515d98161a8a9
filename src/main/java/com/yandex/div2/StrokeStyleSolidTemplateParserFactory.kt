/*
 * Creates a new DivStrokeStyleSolidJsonParser.TemplateParserImpl from the stored parser component
 * on every call.
 */
package com.yandex.div2

internal class StrokeStyleSolidTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivStrokeStyleSolidJsonParser.TemplateParserImpl(parserComponent)
    }
}
