/*
 * Creates a new PropertyVariableJsonParser.EntityParserImpl over the held component on each invoke
 * call.
 */
package com.yandex.div2

class PropertyVariableEntityParserProvider(val component: JsonParserComponent) : Function0<PropertyVariableJsonParser.EntityParserImpl> {
    override fun invoke() = PropertyVariableJsonParser.EntityParserImpl(component)
}
