/*
 * Builds a fresh DivScaleTransitionJsonParser.EntityParserImpl on each call from the parser
 * component held since construction.
 */
package com.yandex.div2

internal class ScaleTransitionEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivScaleTransitionJsonParser.EntityParserImpl {
    override fun invoke(): DivScaleTransitionJsonParser.EntityParserImpl = DivScaleTransitionJsonParser.EntityParserImpl(parserComponent)
}
