/*
 * Each call creates a new DivShapeJsonParser.TemplateResolverImpl from the stored component and
 * returns it as Any.
 */
package com.yandex.div2

internal class ShapeTemplateResolverFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivShapeJsonParser.TemplateResolverImpl(component)
}
