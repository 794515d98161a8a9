/*
 * Builds a fresh DivVisibilityActionJsonParser.TemplateParserImpl on each call, passing in the
 * parser component held since construction.
 */
package com.yandex.div2

internal class VisibilityActionTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DivVisibilityActionJsonParser.TemplateParserImpl {
    override fun invoke(): DivVisibilityActionJsonParser.TemplateParserImpl = DivVisibilityActionJsonParser.TemplateParserImpl(parserComponent)
}
