/*
 * Each invoke call returns a new DivIndicatorItemPlacementJsonParser.EntityParserImpl constructed
 * over the component stored by this provider.
 */
package com.yandex.div2

class IndicatorItemPlacementEntityParserProvider(val component: JsonParserComponent) : Function0<DivIndicatorItemPlacementJsonParser.EntityParserImpl> {
    override fun invoke() = DivIndicatorItemPlacementJsonParser.EntityParserImpl(component)
}
