/*
 * Each call builds a new OffsetDestinationJsonParser.EntityParserImpl over the stored component
 * and returns it as Any.
 */
package com.yandex.div2

internal class OffsetDestinationEntityParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = OffsetDestinationJsonParser.EntityParserImpl(component)
}
