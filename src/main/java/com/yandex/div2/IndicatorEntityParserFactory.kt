/*
 * Each call constructs a new DivIndicatorJsonParser.EntityParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class IndicatorEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivIndicatorJsonParser.EntityParserImpl {
    override fun invoke() =
        DivIndicatorJsonParser.EntityParserImpl(component)
}
