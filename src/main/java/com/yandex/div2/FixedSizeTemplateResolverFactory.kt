/*
 * Each call builds a new DivFixedSizeJsonParser.TemplateResolverImpl from the held component,
 * exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class FixedSizeTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivFixedSizeJsonParser.TemplateResolverImpl>(0), () -> DivFixedSizeJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivFixedSizeJsonParser.TemplateResolverImpl(component)
}
