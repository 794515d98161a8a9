/*
 * Each call builds a new resolver that turns DivNumberAnimatorTemplate into DivNumberAnimator,
 * bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class NumberAnimatorTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivNumberAnimator, DivNumberAnimatorTemplate>> {
    override fun invoke() = DivNumberAnimatorJsonParser.TemplateResolverImpl(component)
}
