/*
 * Each call builds a new DivVideoSourceResolutionJsonParser.TemplateParserImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class VideoSourceResolutionTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivVideoSourceResolutionJsonParser.TemplateParserImpl>(0), () -> DivVideoSourceResolutionJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivVideoSourceResolutionJsonParser.TemplateParserImpl(component)
}
