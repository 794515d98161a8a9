/*
 * Each invocation returns a new DivPercentageSize EntityParserImpl, and every instance shares the
 * held component.
 */
package com.yandex.div2

internal class PercentageSizeEntityParserFactory(private val component: JsonParserComponent) : () -> DivPercentageSizeJsonParser.EntityParserImpl by { DivPercentageSizeJsonParser.EntityParserImpl(component) }
