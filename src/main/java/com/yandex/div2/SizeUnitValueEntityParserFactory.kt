/*
 * Each call constructs a new DivSizeUnitValueJsonParser.EntityParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class SizeUnitValueEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivSizeUnitValueJsonParser.EntityParserImpl {
    override fun invoke() =
        DivSizeUnitValueJsonParser.EntityParserImpl(component)
}
