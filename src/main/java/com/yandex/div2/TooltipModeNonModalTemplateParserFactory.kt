/*
 * Each call constructs a new DivTooltipModeNonModalJsonParser.TemplateParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class TooltipModeNonModalTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivTooltipModeNonModalJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivTooltipModeNonModalJsonParser.TemplateParserImpl(component)
}
