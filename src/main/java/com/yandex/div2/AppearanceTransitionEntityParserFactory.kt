/*
 * Each call builds a new DivAppearanceTransitionJsonParser.EntityParserImpl from the held
 * component, exposed as a no-argument function with arity 0.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class AppearanceTransitionEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivAppearanceTransitionJsonParser.EntityParserImpl>(0), () -> DivAppearanceTransitionJsonParser.EntityParserImpl {
    override operator fun invoke() = DivAppearanceTransitionJsonParser.EntityParserImpl(component)
}
