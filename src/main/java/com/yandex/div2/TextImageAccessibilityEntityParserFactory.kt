/*
 * Each call builds a new DivTextImageAccessibility entity parser, bound to the held parser
 * component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class TextImageAccessibilityEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivTextImageAccessibility>> {
    override fun invoke() = DivTextImageAccessibilityJsonParser.EntityParserImpl(component)
}
