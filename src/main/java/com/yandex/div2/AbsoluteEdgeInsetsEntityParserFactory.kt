/*
 * Builds a fresh DivAbsoluteEdgeInsetsJsonParser.EntityParserImpl on each call, passing in the
 * parser component held since construction.
 */
package com.yandex.div2

internal class AbsoluteEdgeInsetsEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivAbsoluteEdgeInsetsJsonParser.EntityParserImpl {
    override fun invoke(): DivAbsoluteEdgeInsetsJsonParser.EntityParserImpl = DivAbsoluteEdgeInsetsJsonParser.EntityParserImpl(parserComponent)
}
