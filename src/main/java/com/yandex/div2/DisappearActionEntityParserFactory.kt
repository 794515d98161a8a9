/*
 * Creates a new DivDisappearActionJsonParser.EntityParserImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class DisappearActionEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivDisappearActionJsonParser.EntityParserImpl(parserComponent)
    }
}
