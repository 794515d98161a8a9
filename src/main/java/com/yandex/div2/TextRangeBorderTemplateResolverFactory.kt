/*
 * Each call builds a new DivTextRangeBorderJsonParser.TemplateResolverImpl from the held
 * component, exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class TextRangeBorderTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivTextRangeBorderJsonParser.TemplateResolverImpl>(0), () -> DivTextRangeBorderJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivTextRangeBorderJsonParser.TemplateResolverImpl(component)
}
