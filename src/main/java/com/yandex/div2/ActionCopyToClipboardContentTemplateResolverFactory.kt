/*
 * Each call builds a fresh DivActionCopyToClipboardContentJsonParser.TemplateResolverImpl from the
 * held component; no instance is cached.
 */
package com.yandex.div2

internal class ActionCopyToClipboardContentTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivActionCopyToClipboardContentJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivActionCopyToClipboardContentJsonParser.TemplateResolverImpl(component)
}
