/*
 * Each call constructs a new DivActionScrollDestinationJsonParser.EntityParserImpl from the single
 * parser component captured when this factory was built.
 */
package com.yandex.div2

internal class ActionScrollDestinationEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivActionScrollDestinationJsonParser.EntityParserImpl {
    override fun invoke(): DivActionScrollDestinationJsonParser.EntityParserImpl = DivActionScrollDestinationJsonParser.EntityParserImpl(parserComponent)
}
