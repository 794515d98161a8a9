/*
 * Each call builds a new DivCustomJsonParser.EntityParserImpl from the held component, exposed as
 * a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class CustomEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivCustomJsonParser.EntityParserImpl>(0), () -> DivCustomJsonParser.EntityParserImpl {
    override operator fun invoke() = DivCustomJsonParser.EntityParserImpl(component)
}
