/*
 * Each call builds a new DivPageContentSizeTemplate parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class PageContentSizeTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivPageContentSizeTemplate>> {
    override fun invoke() = DivPageContentSizeJsonParser.TemplateParserImpl(component)
}
