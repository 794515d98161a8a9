/*
 * Each call builds a new DivStateStateJsonParser.TemplateResolverImpl from the held component,
 * exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class StateStateTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivStateStateJsonParser.TemplateResolverImpl>(0), () -> DivStateStateJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivStateStateJsonParser.TemplateResolverImpl(component)
}
