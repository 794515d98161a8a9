/*
 * Each invocation returns a new IntegerValue TemplateParserImpl built from the stored component.
 */
package com.yandex.div2

internal class IntegerValueTemplateParserFactory(private val component: JsonParserComponent) : () -> IntegerValueJsonParser.TemplateParserImpl by { IntegerValueJsonParser.TemplateParserImpl(component) }
