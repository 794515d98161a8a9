/*
 * Each call creates a new DivTooltipModeJsonParser.TemplateResolverImpl from the stored component
 * and returns it as Any.
 */
package com.yandex.div2

internal class TooltipModeTemplateResolverFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivTooltipModeJsonParser.TemplateResolverImpl(component)
}
