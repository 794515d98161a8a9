/*
 * Each invoke constructs a new DivShapeJsonParser.EntityParserImpl that shares this factory's
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivShapeEntityParserFactory(val component: JsonParserComponent): Function0<DivShapeJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivShapeJsonParser.EntityParserImpl {
        return DivShapeJsonParser.EntityParserImpl(component)
    }
}
