/*
 * Creates a new DivDisappearActionJsonParser.TemplateParserImpl from the stored parser component
 * on every call.
 */
package com.yandex.div2

internal class DisappearActionTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivDisappearActionJsonParser.TemplateParserImpl(parserComponent)
    }
}
