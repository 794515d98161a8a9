/*
 * Each call builds a new DivAppearanceTransitionJsonParser.TemplateResolverImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class AppearanceTransitionTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivAppearanceTransitionJsonParser.TemplateResolverImpl>(0), () -> DivAppearanceTransitionJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivAppearanceTransitionJsonParser.TemplateResolverImpl(component)
}
