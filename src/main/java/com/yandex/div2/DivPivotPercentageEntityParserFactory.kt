/*
 * Public supplier that builds a new DivPivotPercentageJsonParser.EntityParserImpl from the stored
 * JsonParserComponent on each call.
 */
package com.yandex.div2

class DivPivotPercentageEntityParserFactory(val component: JsonParserComponent): Function0<DivPivotPercentageJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivPivotPercentageJsonParser.EntityParserImpl {
        return DivPivotPercentageJsonParser.EntityParserImpl(component)
    }
}
