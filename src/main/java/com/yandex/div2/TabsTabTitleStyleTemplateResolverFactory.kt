/*
 * Each call constructs a new DivTabsTabTitleStyleJsonParser.TemplateResolverImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class TabsTabTitleStyleTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivTabsTabTitleStyleJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivTabsTabTitleStyleJsonParser.TemplateResolverImpl(component)
}
