/*
 * Each call builds a new DivTooltipModeModalJsonParser.EntityParserImpl over the stored component
 * and returns it as Any.
 */
package com.yandex.div2

internal class TooltipModeModalEntityParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivTooltipModeModalJsonParser.EntityParserImpl(component)
}
