/*
 * Creates a new DivSeparatorJsonParser.TemplateParserImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class SeparatorTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivSeparatorJsonParser.TemplateParserImpl(parserComponent)
    }
}
