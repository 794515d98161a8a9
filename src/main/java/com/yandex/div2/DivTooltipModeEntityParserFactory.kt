/*
 * Public supplier that returns a new DivTooltipModeJsonParser.EntityParserImpl over the stored
 * component on every call.
 */
package com.yandex.div2

class DivTooltipModeEntityParserFactory(val component: JsonParserComponent): Function0<DivTooltipModeJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivTooltipModeJsonParser.EntityParserImpl {
        return DivTooltipModeJsonParser.EntityParserImpl(component)
    }
}
