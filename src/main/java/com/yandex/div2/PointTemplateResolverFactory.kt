/*
 * Each call constructs a new DivPointJsonParser.TemplateResolverImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class PointTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivPointJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivPointJsonParser.TemplateResolverImpl(component)
}
