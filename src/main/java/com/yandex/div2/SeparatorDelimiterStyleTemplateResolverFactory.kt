/*
 * Each invocation constructs a fresh DivSeparatorDelimiterStyle TemplateResolverImpl around the
 * same held component.
 */
package com.yandex.div2

internal class SeparatorDelimiterStyleTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivSeparatorDelimiterStyleJsonParser.TemplateResolverImpl by { DivSeparatorDelimiterStyleJsonParser.TemplateResolverImpl(component) }
