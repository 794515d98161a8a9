/*
 * Zero-argument function that builds a new DivFixedSizeJsonParser.TemplateParserImpl from
 * component on every invoke.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FixedSizeTemplateParserProvider(val component: JsonParserComponent) : Lambda<Any>(0), Function0<Any?> {
    override fun invoke(): Any = DivFixedSizeJsonParser.TemplateParserImpl(component)
}
