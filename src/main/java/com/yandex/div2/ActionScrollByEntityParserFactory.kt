/*
 * Each call builds a new DivActionScrollByJsonParser.EntityParserImpl from the held component,
 * exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class ActionScrollByEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivActionScrollByJsonParser.EntityParserImpl>(0), () -> DivActionScrollByJsonParser.EntityParserImpl {
    override operator fun invoke() = DivActionScrollByJsonParser.EntityParserImpl(component)
}
