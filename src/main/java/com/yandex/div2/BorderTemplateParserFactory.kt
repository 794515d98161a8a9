/*
 * Each invocation returns a new DivBorder TemplateParserImpl built from the stored component.
 */
package com.yandex.div2

internal class BorderTemplateParserFactory(private val component: JsonParserComponent) : () -> DivBorderJsonParser.TemplateParserImpl by { DivBorderJsonParser.TemplateParserImpl(component) }
