/*
 * Creates a new DivJsonParser.TemplateParserImpl from the stored parser component on every call.
 */
package com.yandex.div2

internal class DivTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivJsonParser.TemplateParserImpl(parserComponent)
    }
}
