/*
 * Each invocation returns a new DivTextRangeMaskSolid EntityParserImpl, and every instance shares
 * the held component.
 */
package com.yandex.div2

internal class TextRangeMaskSolidEntityParserFactory(private val component: JsonParserComponent) : () -> DivTextRangeMaskSolidJsonParser.EntityParserImpl by { DivTextRangeMaskSolidJsonParser.EntityParserImpl(component) }
