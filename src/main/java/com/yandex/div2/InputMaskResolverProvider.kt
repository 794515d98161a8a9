/*
 * Zero-argument function that builds a new DivInputMaskJsonParser.TemplateResolverImpl from
 * component on every invoke.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InputMaskResolverProvider(val component: JsonParserComponent) : Lambda<Any>(0), Function0<Any?> {
    override fun invoke(): Any = DivInputMaskJsonParser.TemplateResolverImpl(component)
}
