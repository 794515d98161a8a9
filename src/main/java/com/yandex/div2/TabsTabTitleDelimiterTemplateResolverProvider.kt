/*
 * Each invoke call returns a new DivTabsTabTitleDelimiterJsonParser.TemplateResolverImpl that
 * shares the component passed to this provider's constructor.
 */
package com.yandex.div2

class TabsTabTitleDelimiterTemplateResolverProvider(val component: JsonParserComponent) : Function0<DivTabsTabTitleDelimiterJsonParser.TemplateResolverImpl> {
    override fun invoke() = DivTabsTabTitleDelimiterJsonParser.TemplateResolverImpl(component)
}
