/*
 * Each call builds a new DivFocusJsonParser.TemplateParserImpl from the held component, exposed as
 * a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class FocusTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivFocusJsonParser.TemplateParserImpl>(0), () -> DivFocusJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivFocusJsonParser.TemplateParserImpl(component)
}
