/*
 * Creates a new DivPhoneInputMaskJsonParser.EntityParserImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class PhoneInputMaskEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivPhoneInputMaskJsonParser.EntityParserImpl(parserComponent)
    }
}
