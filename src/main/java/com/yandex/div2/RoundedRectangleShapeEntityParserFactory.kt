/*
 * Each call builds a new DivRoundedRectangleShapeJsonParser.EntityParserImpl from the held
 * component, exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class RoundedRectangleShapeEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivRoundedRectangleShapeJsonParser.EntityParserImpl>(0), () -> DivRoundedRectangleShapeJsonParser.EntityParserImpl {
    override operator fun invoke() = DivRoundedRectangleShapeJsonParser.EntityParserImpl(component)
}
