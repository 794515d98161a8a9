/*
 * Each call builds a new DivActionScrollByJsonParser.TemplateParserImpl from the held component,
 * exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class ActionScrollByTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivActionScrollByJsonParser.TemplateParserImpl>(0), () -> DivActionScrollByJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivActionScrollByJsonParser.TemplateParserImpl(component)
}
