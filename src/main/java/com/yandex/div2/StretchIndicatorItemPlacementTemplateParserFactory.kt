/*
 * Each call constructs a new DivStretchIndicatorItemPlacementJsonParser.TemplateParserImpl from
 * the single parser component captured when this factory was built, so instances share it.
 */
package com.yandex.div2

internal class StretchIndicatorItemPlacementTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DivStretchIndicatorItemPlacementJsonParser.TemplateParserImpl {
    override fun invoke(): DivStretchIndicatorItemPlacementJsonParser.TemplateParserImpl = DivStretchIndicatorItemPlacementJsonParser.TemplateParserImpl(parserComponent)
}
