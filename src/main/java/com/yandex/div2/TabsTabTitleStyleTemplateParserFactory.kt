/*
 * Each call constructs a new DivTabsTabTitleStyleJsonParser.TemplateParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class TabsTabTitleStyleTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivTabsTabTitleStyleJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivTabsTabTitleStyleJsonParser.TemplateParserImpl(component)
}
