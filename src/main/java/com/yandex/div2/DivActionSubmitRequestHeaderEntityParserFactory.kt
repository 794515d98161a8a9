/*
 * Each invoke builds a new DivActionSubmitRequestHeaderJsonParser.EntityParserImpl, passing it the
 * JsonParserComponent this factory was created with.
 */
package com.yandex.div2

internal class DivActionSubmitRequestHeaderEntityParserFactory(val component: JsonParserComponent): Function0<DivActionSubmitRequestHeaderJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivActionSubmitRequestHeaderJsonParser.EntityParserImpl {
        return DivActionSubmitRequestHeaderJsonParser.EntityParserImpl(component)
    }
}
