/*
 * Each call builds a new resolver from DivActionUpdateStructureTemplate to
 * DivActionUpdateStructure, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ActionUpdateStructureTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivActionUpdateStructure, DivActionUpdateStructureTemplate>> {
    override fun invoke() = DivActionUpdateStructureJsonParser.TemplateResolverImpl(component)
}
