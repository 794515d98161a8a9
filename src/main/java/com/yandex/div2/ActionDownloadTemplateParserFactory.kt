/*
 * Each call builds a new template parser for DivActionDownloadTemplate, bound to the held parser
 * component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ActionDownloadTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivActionDownloadTemplate>> {
    override fun invoke() = DivActionDownloadJsonParser.TemplateParserImpl(component)
}
