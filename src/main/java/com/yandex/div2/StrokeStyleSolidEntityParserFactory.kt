/*
 * Each invocation returns a new DivStrokeStyleSolid EntityParserImpl, and every instance shares
 * the held component.
 */
package com.yandex.div2

internal class StrokeStyleSolidEntityParserFactory(private val component: JsonParserComponent) : () -> DivStrokeStyleSolidJsonParser.EntityParserImpl by { DivStrokeStyleSolidJsonParser.EntityParserImpl(component) }
