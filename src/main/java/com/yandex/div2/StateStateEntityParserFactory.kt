/*
 * Each call builds a new DivStateStateJsonParser.EntityParserImpl from the held component, exposed
 * as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class StateStateEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivStateStateJsonParser.EntityParserImpl>(0), () -> DivStateStateJsonParser.EntityParserImpl {
    override operator fun invoke() = DivStateStateJsonParser.EntityParserImpl(component)
}
