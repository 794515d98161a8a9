/*
 * Each call builds a new DivRadialGradientRelativeRadiusJsonParser.TemplateResolverImpl from the
 * held component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class RadialGradientRelativeRadiusTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivRadialGradientRelativeRadiusJsonParser.TemplateResolverImpl>(0), () -> DivRadialGradientRelativeRadiusJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivRadialGradientRelativeRadiusJsonParser.TemplateResolverImpl(component)
}
