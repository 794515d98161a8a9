/*
 * Each call builds a new DivTextImageAccessibilityTemplate parser, bound to the held parser
 * component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class TextImageAccessibilityTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivTextImageAccessibilityTemplate>> {
    override fun invoke() = DivTextImageAccessibilityJsonParser.TemplateParserImpl(component)
}
