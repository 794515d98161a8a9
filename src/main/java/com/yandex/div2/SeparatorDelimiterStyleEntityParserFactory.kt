/*
 * Each invocation constructs a fresh DivSeparatorDelimiterStyle EntityParserImpl around the same
 * held component.
 */
package com.yandex.div2

internal class SeparatorDelimiterStyleEntityParserFactory(private val component: JsonParserComponent) : () -> DivSeparatorDelimiterStyleJsonParser.EntityParserImpl by { DivSeparatorDelimiterStyleJsonParser.EntityParserImpl(component) }
