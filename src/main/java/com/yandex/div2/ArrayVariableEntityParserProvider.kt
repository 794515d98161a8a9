/*
 * Builds a new ArrayVariableJsonParser.EntityParserImpl from the held component on every invoke
 * call.
 */
package com.yandex.div2

class ArrayVariableEntityParserProvider(val component: JsonParserComponent) : Function0<ArrayVariableJsonParser.EntityParserImpl> {
    override fun invoke() = ArrayVariableJsonParser.EntityParserImpl(component)
}
