/*
 * Each call creates a new DivCircleShapeJsonParser.TemplateParserImpl that is bound to the stored
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivCircleShapeTemplateParserFactory(val component: JsonParserComponent): Function0<DivCircleShapeJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivCircleShapeJsonParser.TemplateParserImpl {
        return DivCircleShapeJsonParser.TemplateParserImpl(component)
    }
}
