/*
 * Each invoke call returns a new DivIndicatorItemPlacementJsonParser.TemplateParserImpl,
 * constructed over the component that was passed to this provider.
 */
package com.yandex.div2

class IndicatorItemPlacementTemplateParserProvider(val component: JsonParserComponent) : Function0<DivIndicatorItemPlacementJsonParser.TemplateParserImpl> {
    override fun invoke() = DivIndicatorItemPlacementJsonParser.TemplateParserImpl(component)
}
