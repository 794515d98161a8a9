/*
 * Creates a new DivActionSetVariableJsonParser.EntityParserImpl from the stored parser component
 * on every call.
 */
package com.yandex.div2

internal class ActionSetVariableEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivActionSetVariableJsonParser.EntityParserImpl(parserComponent)
    }
}
