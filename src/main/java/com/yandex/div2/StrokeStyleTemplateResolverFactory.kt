/*
 * Each invocation returns a new DivStrokeStyle TemplateResolverImpl, and every instance shares the
 * held component.
 */
package com.yandex.div2

internal class StrokeStyleTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivStrokeStyleJsonParser.TemplateResolverImpl by { DivStrokeStyleJsonParser.TemplateResolverImpl(component) }
