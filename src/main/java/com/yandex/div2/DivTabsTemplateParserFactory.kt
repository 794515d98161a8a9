/*
 * Each call creates a new DivTabsJsonParser.TemplateParserImpl that is bound to the held
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivTabsTemplateParserFactory(val component: JsonParserComponent): Function0<DivTabsJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivTabsJsonParser.TemplateParserImpl {
        return DivTabsJsonParser.TemplateParserImpl(component)
    }
}
