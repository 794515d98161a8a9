/*
 * Each call builds a new DivActionMenuItemJsonParser.TemplateResolverImpl from the held component,
 * exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class ActionMenuItemTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivActionMenuItemJsonParser.TemplateResolverImpl>(0), () -> DivActionMenuItemJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivActionMenuItemJsonParser.TemplateResolverImpl(component)
}
