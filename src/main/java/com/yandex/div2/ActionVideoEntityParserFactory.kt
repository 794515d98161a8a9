/*
 * Each call builds a new DivActionVideo entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ActionVideoEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivActionVideo>> {
    override fun invoke() = DivActionVideoJsonParser.EntityParserImpl(component)
}
