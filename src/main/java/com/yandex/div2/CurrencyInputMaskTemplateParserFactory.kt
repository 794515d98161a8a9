/*
 * Each call builds a new DivCurrencyInputMaskJsonParser.TemplateParserImpl from the held
 * component, exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class CurrencyInputMaskTemplateParserFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivCurrencyInputMaskJsonParser.TemplateParserImpl>(0), () -> DivCurrencyInputMaskJsonParser.TemplateParserImpl {
    override operator fun invoke() = DivCurrencyInputMaskJsonParser.TemplateParserImpl(component)
}
