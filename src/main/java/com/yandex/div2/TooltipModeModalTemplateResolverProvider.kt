/*
 * Each invoke call returns a new DivTooltipModeModalJsonParser.TemplateResolverImpl sharing the
 * component passed to this provider.
 */
package com.yandex.div2

class TooltipModeModalTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivTooltipModeModalJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivTooltipModeModalJsonParser.TemplateResolverImpl(component)
}
