/*
 * Each call builds a new DivPageTransformationSlideJsonParser.TemplateParserImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class PageTransformationSlideTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivPageTransformationSlideJsonParser.TemplateParserImpl>(0), () -> DivPageTransformationSlideJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivPageTransformationSlideJsonParser.TemplateParserImpl(component)
}
