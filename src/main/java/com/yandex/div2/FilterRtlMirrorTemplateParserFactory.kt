/*
 * Each call builds a new DivFilterRtlMirrorTemplate parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class FilterRtlMirrorTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivFilterRtlMirrorTemplate>> {
    override fun invoke() = DivFilterRtlMirrorJsonParser.TemplateParserImpl(component)
}
