/*
 * Creates a new DivSizeJsonParser.EntityParserImpl over the held component on each invoke call.
 */
package com.yandex.div2

class SizeEntityParserProvider(val component: JsonParserComponent) : Function0<DivSizeJsonParser.EntityParserImpl> {
    override fun invoke() = DivSizeJsonParser.EntityParserImpl(component)
}
