/*
 * Each invocation returns a new IndexDestination TemplateResolverImpl, and every instance shares
 * the held component.
 */
package com.yandex.div2

internal class IndexDestinationTemplateResolverFactory(private val component: JsonParserComponent) : () -> IndexDestinationJsonParser.TemplateResolverImpl by { IndexDestinationJsonParser.TemplateResolverImpl(component) }
