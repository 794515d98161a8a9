/*
 * Each invocation returns a new DivPatch TemplateResolverImpl built from the stored component.
 */
package com.yandex.div2

internal class PatchTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivPatchJsonParser.TemplateResolverImpl by { DivPatchJsonParser.TemplateResolverImpl(component) }
