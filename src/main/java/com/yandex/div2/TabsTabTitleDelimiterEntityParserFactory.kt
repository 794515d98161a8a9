/*
 * Each call builds a new DivTabsTabTitleDelimiterJsonParser.EntityParserImpl over the stored
 * component and returns it as Any.
 */
package com.yandex.div2

internal class TabsTabTitleDelimiterEntityParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivTabsTabTitleDelimiterJsonParser.EntityParserImpl(component)
}
