/*
 * Creates a new DivChangeBoundsTransitionJsonParser.TemplateParserImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class ChangeBoundsTransitionTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivChangeBoundsTransitionJsonParser.TemplateParserImpl(parserComponent)
    }
}
