/*
 * Each call builds a new DivFocusJsonParser.EntityParserImpl from the held component, exposed as a
 * no-argument function.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class FocusEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivFocusJsonParser.EntityParserImpl>(0), () -> DivFocusJsonParser.EntityParserImpl {
    override operator fun invoke() = DivFocusJsonParser.EntityParserImpl(component)
}
