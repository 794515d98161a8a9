/*
 * Each invoke call returns a new DivActionSubmitRequestJsonParser.TemplateParserImpl sharing the
 * component passed to this provider.
 */
package com.yandex.div2

class SubmitRequestTemplateParserProvider(val component: JsonParserComponent) : Function0<DivActionSubmitRequestJsonParser.TemplateParserImpl> {
    override fun invoke() = DivActionSubmitRequestJsonParser.TemplateParserImpl(component)
}
