/*
 * Zero-argument function that builds a new DivCurrencyInputMaskJsonParser.EntityParserImpl from
 * component each time invoke is called.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CurrencyInputMaskEntityParserProvider(val component: JsonParserComponent) : Lambda<Any>(0), Function0<Any?> {
    override fun invoke(): Any = DivCurrencyInputMaskJsonParser.EntityParserImpl(component)
}
