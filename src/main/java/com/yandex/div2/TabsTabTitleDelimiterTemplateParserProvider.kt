/*
 * Each invoke call returns a new DivTabsTabTitleDelimiterJsonParser.TemplateParserImpl sharing the
 * component passed to this provider.
 */
package com.yandex.div2

class TabsTabTitleDelimiterTemplateParserProvider(val component: JsonParserComponent) : Function0<DivTabsTabTitleDelimiterJsonParser.TemplateParserImpl> {
    override fun invoke() = DivTabsTabTitleDelimiterJsonParser.TemplateParserImpl(component)
}
