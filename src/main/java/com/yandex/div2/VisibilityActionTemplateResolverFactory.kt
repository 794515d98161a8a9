/*
 * Builds a fresh DivVisibilityActionJsonParser.TemplateResolverImpl on each call, passing in the
 * parser component held since construction.
 */
package com.yandex.div2

internal class VisibilityActionTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DivVisibilityActionJsonParser.TemplateResolverImpl {
    override fun invoke(): DivVisibilityActionJsonParser.TemplateResolverImpl = DivVisibilityActionJsonParser.TemplateResolverImpl(parserComponent)
}
