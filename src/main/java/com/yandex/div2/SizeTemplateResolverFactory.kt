/*
 * Each call constructs a new DivSizeJsonParser.TemplateResolverImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class SizeTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivSizeJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivSizeJsonParser.TemplateResolverImpl(component)
}
