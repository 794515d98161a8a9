/*
 * Each invocation returns a new DivPercentageSize TemplateParserImpl, and every instance shares
 * the held component.
 */
package com.yandex.div2

internal class PercentageSizeTemplateParserFactory(private val component: JsonParserComponent) : () -> DivPercentageSizeJsonParser.TemplateParserImpl by { DivPercentageSizeJsonParser.TemplateParserImpl(component) }
