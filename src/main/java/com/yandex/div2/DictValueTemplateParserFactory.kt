/*
 * Each call builds a new DictValueJsonParser.TemplateParserImpl from the held component, exposed
 * as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class DictValueTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DictValueJsonParser.TemplateParserImpl>(0), () -> DictValueJsonParser.TemplateParserImpl {
    override operator fun invoke() = DictValueJsonParser.TemplateParserImpl(component)
}
