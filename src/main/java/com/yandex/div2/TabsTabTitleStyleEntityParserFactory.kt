/*
 * Each call constructs a new DivTabsTabTitleStyleJsonParser.EntityParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class TabsTabTitleStyleEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivTabsTabTitleStyleJsonParser.EntityParserImpl {
    override fun invoke() =
        DivTabsTabTitleStyleJsonParser.EntityParserImpl(component)
}
