/*
 * Creates a new DivSeparatorJsonParser.EntityParserImpl from the stored parser component on every
 * call.
 */
package com.yandex.div2

internal class SeparatorEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivSeparatorJsonParser.EntityParserImpl(parserComponent)
    }
}
