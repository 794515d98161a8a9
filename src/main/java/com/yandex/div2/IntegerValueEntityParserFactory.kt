/*
 * Each invocation returns a new IntegerValue EntityParserImpl built from the stored component.
 */
package com.yandex.div2

internal class IntegerValueEntityParserFactory(private val component: JsonParserComponent) : () -> IntegerValueJsonParser.EntityParserImpl by { IntegerValueJsonParser.EntityParserImpl(component) }
