/*
 * Each call creates a new DivCircleShapeJsonParser.EntityParserImpl that is bound to the stored
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivCircleShapeEntityParserFactory(val component: JsonParserComponent): Function0<DivCircleShapeJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivCircleShapeJsonParser.EntityParserImpl {
        return DivCircleShapeJsonParser.EntityParserImpl(component)
    }
}
