/*
 * Each call builds a new DivContainer entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ContainerEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivContainer>> {
    override fun invoke() = DivContainerJsonParser.EntityParserImpl(component)
}
