/*
 * Each call constructs a new DivTooltipModeNonModalJsonParser.TemplateResolverImpl from the held
 * component; no instance is ever cached.
 */
package com.yandex.div2

internal class TooltipModeNonModalTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivTooltipModeNonModalJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivTooltipModeNonModalJsonParser.TemplateResolverImpl(component)
}
