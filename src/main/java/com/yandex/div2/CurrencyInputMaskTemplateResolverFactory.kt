/*
 * Each call builds a new DivCurrencyInputMaskJsonParser.TemplateResolverImpl from the held
 * component, exposed as a no-argument function (arity 0).
 */
package com.yandex.div2

import kotlin.jvm.internal.Lambda

class CurrencyInputMaskTemplateResolverFactory(@JvmField val component: JsonParserComponent) :
    Lambda<DivCurrencyInputMaskJsonParser.TemplateResolverImpl>(0), () -> DivCurrencyInputMaskJsonParser.TemplateResolverImpl {
    override operator fun invoke() = DivCurrencyInputMaskJsonParser.TemplateResolverImpl(component)
}
