/*
 * Each invoke constructs a new DivLinearGradientJsonParser.EntityParserImpl that shares this
 * factory's JsonParserComponent.
 */
package com.yandex.div2

internal class DivLinearGradientEntityParserFactory(val component: JsonParserComponent): Function0<DivLinearGradientJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivLinearGradientJsonParser.EntityParserImpl {
        return DivLinearGradientJsonParser.EntityParserImpl(component)
    }
}
