/*
 * Each invocation returns a new DivDimension EntityParserImpl built from the stored component.
 */
package com.yandex.div2

internal class DimensionEntityParserFactory(private val component: JsonParserComponent) : () -> DivDimensionJsonParser.EntityParserImpl by { DivDimensionJsonParser.EntityParserImpl(component) }
