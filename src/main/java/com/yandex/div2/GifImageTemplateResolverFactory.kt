/*
 * Creates a new DivGifImageJsonParser.TemplateResolverImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class GifImageTemplateResolverFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivGifImageJsonParser.TemplateResolverImpl(parserComponent)
    }
}
