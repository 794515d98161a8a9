/*
 * Each call builds a new DivMatchParentSizeJsonParser.EntityParserImpl over the stored component
 * and returns it as Any.
 */
package com.yandex.div2

internal class MatchParentSizeEntityParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivMatchParentSizeJsonParser.EntityParserImpl(component)
}
