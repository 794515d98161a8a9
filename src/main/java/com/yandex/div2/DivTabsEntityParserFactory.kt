/*
 * Each call creates a new DivTabsJsonParser.EntityParserImpl that is bound to the held component.
 */
package com.yandex.div2

internal class DivTabsEntityParserFactory(val component: JsonParserComponent): Function0<DivTabsJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivTabsJsonParser.EntityParserImpl {
        return DivTabsJsonParser.EntityParserImpl(component)
    }
}
