/*
 * Each invoke builds a new DivActionSubmitRequestHeaderJsonParser.TemplateParserImpl, passing it
 * the JsonParserComponent this factory was created with.
 */
package com.yandex.div2

internal class DivActionSubmitRequestHeaderTemplateParserFactory(val component: JsonParserComponent): Function0<DivActionSubmitRequestHeaderJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivActionSubmitRequestHeaderJsonParser.TemplateParserImpl {
        return DivActionSubmitRequestHeaderJsonParser.TemplateParserImpl(component)
    }
}
