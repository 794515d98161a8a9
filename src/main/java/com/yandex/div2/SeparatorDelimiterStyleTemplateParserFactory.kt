/*
 * Each invocation constructs a fresh DivSeparatorDelimiterStyle TemplateParserImpl around the same
 * held component.
 */
package com.yandex.div2

internal class SeparatorDelimiterStyleTemplateParserFactory(private val component: JsonParserComponent) : () -> DivSeparatorDelimiterStyleJsonParser.TemplateParserImpl by { DivSeparatorDelimiterStyleJsonParser.TemplateParserImpl(component) }
