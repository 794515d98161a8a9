/*
 * Each call constructs a new DivRoundedRectangleShapeJsonParser.TemplateResolverImpl from the
 * single parser component captured when this factory was built.
 */
package com.yandex.div2

internal class RoundedRectangleShapeTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DivRoundedRectangleShapeJsonParser.TemplateResolverImpl {
    override fun invoke(): DivRoundedRectangleShapeJsonParser.TemplateResolverImpl = DivRoundedRectangleShapeJsonParser.TemplateResolverImpl(parserComponent)
}
