/*
 * Each call builds a new DictVariableJsonParser.EntityParserImpl from the held component, exposed
 * as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class DictVariableEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DictVariableJsonParser.EntityParserImpl>(0), () -> DictVariableJsonParser.EntityParserImpl {
    override operator fun invoke() = DictVariableJsonParser.EntityParserImpl(component)
}
