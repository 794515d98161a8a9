/*
 * Each call builds a new resolver that turns DivFilterRtlMirrorTemplate into DivFilterRtlMirror,
 * bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class FilterRtlMirrorTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivFilterRtlMirror, DivFilterRtlMirrorTemplate>> {
    override fun invoke() = DivFilterRtlMirrorJsonParser.TemplateResolverImpl(component)
}
