/*
 * Each call builds a new StrVariableTemplate parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class StrVariableTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<StrVariableTemplate>> {
    override fun invoke() = StrVariableJsonParser.TemplateParserImpl(component)
}
