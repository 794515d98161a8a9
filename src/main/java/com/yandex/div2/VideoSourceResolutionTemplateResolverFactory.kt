/*
 * Each call builds a new DivVideoSourceResolutionJsonParser.TemplateResolverImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class VideoSourceResolutionTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivVideoSourceResolutionJsonParser.TemplateResolverImpl>(0), () -> DivVideoSourceResolutionJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivVideoSourceResolutionJsonParser.TemplateResolverImpl(component)
}
