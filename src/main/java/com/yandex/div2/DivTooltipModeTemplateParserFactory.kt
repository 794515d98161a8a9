/*
 * Public supplier that returns a new DivTooltipModeJsonParser.TemplateParserImpl over the stored
 * JsonParserComponent on every call.
 */
package com.yandex.div2

class DivTooltipModeTemplateParserFactory(val component: JsonParserComponent): Function0<DivTooltipModeJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivTooltipModeJsonParser.TemplateParserImpl {
        return DivTooltipModeJsonParser.TemplateParserImpl(component)
    }
}
