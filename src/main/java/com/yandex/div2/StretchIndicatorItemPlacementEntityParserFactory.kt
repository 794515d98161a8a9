/*
 * Each call constructs a new DivStretchIndicatorItemPlacementJsonParser.EntityParserImpl from the
 * single parser component captured when this factory was built, so instances share it.
 */
package com.yandex.div2

internal class StretchIndicatorItemPlacementEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivStretchIndicatorItemPlacementJsonParser.EntityParserImpl {
    override fun invoke(): DivStretchIndicatorItemPlacementJsonParser.EntityParserImpl = DivStretchIndicatorItemPlacementJsonParser.EntityParserImpl(parserComponent)
}
