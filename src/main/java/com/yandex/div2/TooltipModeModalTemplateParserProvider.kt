/*
 * Each invoke call returns a new DivTooltipModeModalJsonParser.TemplateParserImpl sharing the
 * component passed to this provider.
 */
package com.yandex.div2

class TooltipModeModalTemplateParserProvider(val component: JsonParserComponent) : Function0<DivTooltipModeModalJsonParser.TemplateParserImpl> {
    override fun invoke() = DivTooltipModeModalJsonParser.TemplateParserImpl(component)
}
