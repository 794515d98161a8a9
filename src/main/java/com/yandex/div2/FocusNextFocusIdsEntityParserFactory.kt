/*
 * Builds a fresh DivFocusNextFocusIdsJsonParser.EntityParserImpl on each call, passing in the
 * parser component held since construction.
 */
package com.yandex.div2

internal class FocusNextFocusIdsEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivFocusNextFocusIdsJsonParser.EntityParserImpl {
    override fun invoke(): DivFocusNextFocusIdsJsonParser.EntityParserImpl = DivFocusNextFocusIdsJsonParser.EntityParserImpl(parserComponent)
}
