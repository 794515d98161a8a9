/*
 * Each invocation returns a new DivStrokeStyle TemplateParserImpl built from the stored component.
 */
package com.yandex.div2

internal class StrokeStyleTemplateParserFactory(private val component: JsonParserComponent) : () -> DivStrokeStyleJsonParser.TemplateParserImpl by { DivStrokeStyleJsonParser.TemplateParserImpl(component) }
