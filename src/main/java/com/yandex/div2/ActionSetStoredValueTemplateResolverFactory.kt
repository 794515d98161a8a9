/*
 * Each invocation constructs a fresh DivActionSetStoredValue TemplateResolverImpl around the same
 * held component.
 */
package com.yandex.div2

internal class ActionSetStoredValueTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivActionSetStoredValueJsonParser.TemplateResolverImpl by { DivActionSetStoredValueJsonParser.TemplateResolverImpl(component) }
