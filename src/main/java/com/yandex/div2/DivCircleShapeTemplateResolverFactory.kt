/*
 * Each call creates a new DivCircleShapeJsonParser.TemplateResolverImpl that is bound to the
 * stored JsonParserComponent.
 */
package com.yandex.div2

internal class DivCircleShapeTemplateResolverFactory(val component: JsonParserComponent): Function0<DivCircleShapeJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivCircleShapeJsonParser.TemplateResolverImpl {
        return DivCircleShapeJsonParser.TemplateResolverImpl(component)
    }
}
