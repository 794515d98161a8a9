/*
 * Each call builds a new DivContainerTemplate parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ContainerTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivContainerTemplate>> {
    override fun invoke() = DivContainerJsonParser.TemplateParserImpl(component)
}
