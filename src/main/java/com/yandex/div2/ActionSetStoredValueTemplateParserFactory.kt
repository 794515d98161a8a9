/*
 * Each invocation constructs a fresh DivActionSetStoredValue TemplateParserImpl around the same
 * held component.
 */
package com.yandex.div2

internal class ActionSetStoredValueTemplateParserFactory(private val component: JsonParserComponent) : () -> DivActionSetStoredValueJsonParser.TemplateParserImpl by { DivActionSetStoredValueJsonParser.TemplateParserImpl(component) }
