/*
 * Each call builds a new DivStateStateJsonParser.TemplateParserImpl from the held component,
 * exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class StateStateTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivStateStateJsonParser.TemplateParserImpl>(0), () -> DivStateStateJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivStateStateJsonParser.TemplateParserImpl(component)
}
