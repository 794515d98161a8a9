/*
 * Each invocation returns a new DivDimension TemplateParserImpl built from the stored component.
 */
package com.yandex.div2

internal class DimensionTemplateParserFactory(private val component: JsonParserComponent) : () -> DivDimensionJsonParser.TemplateParserImpl by { DivDimensionJsonParser.TemplateParserImpl(component) }
