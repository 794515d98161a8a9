/*
 * Creates a new DivPointJsonParser.EntityParserImpl over the held component on each invoke call.
 */
package com.yandex.div2

class PointEntityParserProvider(val component: JsonParserComponent) : Function0<DivPointJsonParser.EntityParserImpl> {
    override fun invoke() = DivPointJsonParser.EntityParserImpl(component)
}
