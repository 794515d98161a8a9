/*
 * Creates a new DivLayoutProviderJsonParser.EntityParserImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class LayoutProviderEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivLayoutProviderJsonParser.EntityParserImpl(parserComponent)
    }
}
