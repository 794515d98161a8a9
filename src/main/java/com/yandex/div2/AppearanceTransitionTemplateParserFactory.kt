/*
 * Each call builds a new DivAppearanceTransitionJsonParser.TemplateParserImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class AppearanceTransitionTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivAppearanceTransitionJsonParser.TemplateParserImpl>(0), () -> DivAppearanceTransitionJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivAppearanceTransitionJsonParser.TemplateParserImpl(component)
}
