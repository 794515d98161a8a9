/*
 * Each invoke call returns a new DivActionSubmitRequestJsonParser.EntityParserImpl sharing the
 * component passed to this provider.
 */
package com.yandex.div2

class SubmitRequestEntityParserProvider(val component: JsonParserComponent) : Function0<DivActionSubmitRequestJsonParser.EntityParserImpl> {
    override fun invoke() = DivActionSubmitRequestJsonParser.EntityParserImpl(component)
}
