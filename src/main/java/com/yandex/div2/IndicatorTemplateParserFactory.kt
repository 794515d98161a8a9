/*
 * Each call constructs a new DivIndicatorJsonParser.TemplateParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class IndicatorTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivIndicatorJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivIndicatorJsonParser.TemplateParserImpl(component)
}
