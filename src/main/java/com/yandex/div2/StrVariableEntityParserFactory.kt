/*
 * Each call builds a new DivStrVariable entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class StrVariableEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivStrVariable>> {
    override fun invoke() = StrVariableJsonParser.EntityParserImpl(component)
}
