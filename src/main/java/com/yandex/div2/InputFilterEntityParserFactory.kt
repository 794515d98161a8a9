/*
 * Each call builds a new DivInputFilter entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class InputFilterEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivInputFilter>> {
    override fun invoke() = DivInputFilterJsonParser.EntityParserImpl(component)
}
