/*
 * Creates a new DivActionSetVariableJsonParser.TemplateParserImpl from the stored parser component
 * on every call.
 */
package com.yandex.div2

internal class ActionSetVariableTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivActionSetVariableJsonParser.TemplateParserImpl(parserComponent)
    }
}
