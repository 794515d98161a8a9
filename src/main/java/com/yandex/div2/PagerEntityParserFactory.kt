/*
 * Each call builds a new DivPagerJsonParser.EntityParserImpl from the held component, exposed as a
 * no-argument function.
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class PagerEntityParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivPagerJsonParser.EntityParserImpl>(0), () -> DivPagerJsonParser.EntityParserImpl {
    override operator fun invoke() = DivPagerJsonParser.EntityParserImpl(component)
}
