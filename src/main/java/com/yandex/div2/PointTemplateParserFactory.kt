/*
 * Each call constructs a new DivPointJsonParser.TemplateParserImpl from the held component;
 * nothing cached.
 */
package com.yandex.div2

internal class PointTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivPointJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivPointJsonParser.TemplateParserImpl(component)
}
