/*
 * Each invocation returns a new DivBorder TemplateResolverImpl built from the stored component.
 */
package com.yandex.div2

internal class BorderTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivBorderJsonParser.TemplateResolverImpl by { DivBorderJsonParser.TemplateResolverImpl(component) }
