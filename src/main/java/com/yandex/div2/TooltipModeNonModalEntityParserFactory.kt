/*
 * Each call constructs a new DivTooltipModeNonModalJsonParser.EntityParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class TooltipModeNonModalEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivTooltipModeNonModalJsonParser.EntityParserImpl {
    override fun invoke() =
        DivTooltipModeNonModalJsonParser.EntityParserImpl(component)
}
