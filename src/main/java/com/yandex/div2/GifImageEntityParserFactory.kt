/*
 * Creates a new DivGifImageJsonParser.EntityParserImpl from the stored parser component on every
 * call.
 */
package com.yandex.div2

internal class GifImageEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivGifImageJsonParser.EntityParserImpl(parserComponent)
    }
}
