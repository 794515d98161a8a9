/*
 * Creates a new IntegerVariableJsonParser.EntityParserImpl from the stored parser component on
 * every call.
 */
package com.yandex.div2

internal class IntegerVariableEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return IntegerVariableJsonParser.EntityParserImpl(parserComponent)
    }
}
