/*
 * Each invocation returns a new DivDefaultIndicatorItemPlacement TemplateResolverImpl, and every
 * instance shares the one held component.
 */
package com.yandex.div2

internal class DefaultIndicatorItemPlacementTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivDefaultIndicatorItemPlacementJsonParser.TemplateResolverImpl by { DivDefaultIndicatorItemPlacementJsonParser.TemplateResolverImpl(component) }
