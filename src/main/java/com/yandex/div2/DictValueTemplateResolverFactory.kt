/*
 * Each call builds a new DictValueJsonParser.TemplateResolverImpl from the held component, exposed
 * as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class DictValueTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DictValueJsonParser.TemplateResolverImpl>(0), () -> DictValueJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DictValueJsonParser.TemplateResolverImpl(component)
}
