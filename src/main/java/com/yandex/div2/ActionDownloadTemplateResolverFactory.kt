/*
 * Each call builds a new resolver that turns DivActionDownloadTemplate into DivActionDownload,
 * bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class ActionDownloadTemplateResolverFactory(private val component: JsonParserComponent): Function0<JsonTemplateResolver<DivActionDownload, DivActionDownloadTemplate>> {
    override fun invoke() = DivActionDownloadJsonParser.TemplateResolverImpl(component)
}
