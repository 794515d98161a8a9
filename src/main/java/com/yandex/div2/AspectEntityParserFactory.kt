/*
 * Creates a new DivAspectJsonParser.EntityParserImpl on every call, reusing the parser component
 * stored at construction.
 */
package com.yandex.div2

internal class AspectEntityParserFactory(private val parserComponent: JsonParserComponent) : () -> DivAspectJsonParser.EntityParserImpl {
    override fun invoke(): DivAspectJsonParser.EntityParserImpl = DivAspectJsonParser.EntityParserImpl(parserComponent)
}
