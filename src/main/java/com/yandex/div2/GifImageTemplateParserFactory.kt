/*
 * Creates a new DivGifImageJsonParser.TemplateParserImpl from the stored parser component on every
 * call.
 */
package com.yandex.div2

internal class GifImageTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivGifImageJsonParser.TemplateParserImpl(parserComponent)
    }
}
