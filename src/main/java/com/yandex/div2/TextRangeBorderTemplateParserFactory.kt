/*
 * Each call builds a new DivTextRangeBorderJsonParser.TemplateParserImpl from the held component,
 * exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class TextRangeBorderTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivTextRangeBorderJsonParser.TemplateParserImpl>(0), () -> DivTextRangeBorderJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivTextRangeBorderJsonParser.TemplateParserImpl(component)
}
