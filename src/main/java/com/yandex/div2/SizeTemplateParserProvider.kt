/*
 * Creates a new DivSizeJsonParser.TemplateParserImpl over the held component on each invoke call.
 */
package com.yandex.div2

class SizeTemplateParserProvider(val component: JsonParserComponent) : Function0<DivSizeJsonParser.TemplateParserImpl> {
    override fun invoke() = DivSizeJsonParser.TemplateParserImpl(component)
}
