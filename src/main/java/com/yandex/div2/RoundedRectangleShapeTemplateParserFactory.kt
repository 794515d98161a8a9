/*
 * Each call builds a new DivRoundedRectangleShapeJsonParser.TemplateParserImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class RoundedRectangleShapeTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivRoundedRectangleShapeJsonParser.TemplateParserImpl>(0), () -> DivRoundedRectangleShapeJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivRoundedRectangleShapeJsonParser.TemplateParserImpl(component)
}
