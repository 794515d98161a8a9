/*
 * Builds a fresh DivVisibilityActionJsonParser.EntityParserImpl on each call, passing in the
 * parser component held since construction.
 */
package com.yandex.div2

internal class VisibilityActionEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivVisibilityActionJsonParser.EntityParserImpl {
    override fun invoke(): DivVisibilityActionJsonParser.EntityParserImpl = DivVisibilityActionJsonParser.EntityParserImpl(parserComponent)
}
