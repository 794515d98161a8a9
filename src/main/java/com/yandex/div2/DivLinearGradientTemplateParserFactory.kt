/*
 * Each invoke constructs a new DivLinearGradientJsonParser.TemplateParserImpl that shares this
 * factory's JsonParserComponent.
 */
package com.yandex.div2

internal class DivLinearGradientTemplateParserFactory(val component: JsonParserComponent): Function0<DivLinearGradientJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivLinearGradientJsonParser.TemplateParserImpl {
        return DivLinearGradientJsonParser.TemplateParserImpl(component)
    }
}
