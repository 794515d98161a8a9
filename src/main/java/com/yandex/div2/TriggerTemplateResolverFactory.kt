/*
 * Each call builds a new resolver from DivTriggerTemplate to DivTrigger, bound to the held parser
 * component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class TriggerTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivTrigger, DivTriggerTemplate>> {
    override fun invoke() = DivTriggerJsonParser.TemplateResolverImpl(component)
}
