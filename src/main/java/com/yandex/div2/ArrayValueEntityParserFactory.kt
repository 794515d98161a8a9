/*
 * Each call builds a new ArrayValueJsonParser.EntityParserImpl bound to the stored component and
 * returns it as Any.
 */
package com.yandex.div2

internal class ArrayValueEntityParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = ArrayValueJsonParser.EntityParserImpl(component)
}
