/*
 * Each call builds a new DivPageContentSize entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class PageContentSizeEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivPageContentSize>> {
    override fun invoke() = DivPageContentSizeJsonParser.EntityParserImpl(component)
}
