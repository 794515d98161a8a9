/*
 * Each invocation returns a new DivJsonParser EntityParserImpl built from the stored component.
 */
package com.yandex.div2

internal class JsonEntityParserFactory(private val component: JsonParserComponent) : () -> DivJsonParser.EntityParserImpl by { DivJsonParser.EntityParserImpl(component) }
