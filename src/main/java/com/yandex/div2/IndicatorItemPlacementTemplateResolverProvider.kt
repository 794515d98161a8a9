/*
 * Each invoke call returns a new DivIndicatorItemPlacementJsonParser.TemplateResolverImpl,
 * constructed over the component that was passed to this provider.
 */
package com.yandex.div2

class IndicatorItemPlacementTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivIndicatorItemPlacementJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivIndicatorItemPlacementJsonParser.TemplateResolverImpl(component)
}
