/*
 * Each call creates a new DivActionClearFocusJsonParser.EntityParserImpl that is bound to the
 * stored JsonParserComponent.
 */
package com.yandex.div2

internal class DivActionClearFocusEntityParserFactory(val component: JsonParserComponent): Function0<DivActionClearFocusJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivActionClearFocusJsonParser.EntityParserImpl {
        return DivActionClearFocusJsonParser.EntityParserImpl(component)
    }
}
