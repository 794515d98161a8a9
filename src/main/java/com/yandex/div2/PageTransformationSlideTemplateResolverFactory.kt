/*
 * Each call builds a new DivPageTransformationSlideJsonParser.TemplateResolverImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class PageTransformationSlideTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivPageTransformationSlideJsonParser.TemplateResolverImpl>(0), () -> DivPageTransformationSlideJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivPageTransformationSlideJsonParser.TemplateResolverImpl(component)
}
