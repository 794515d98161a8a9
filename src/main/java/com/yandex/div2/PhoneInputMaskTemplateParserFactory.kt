/*
 * Creates a new DivPhoneInputMaskJsonParser.TemplateParserImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class PhoneInputMaskTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivPhoneInputMaskJsonParser.TemplateParserImpl(parserComponent)
    }
}
