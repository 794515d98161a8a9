/*
 * Each call constructs a new DivExtensionJsonParser.TemplateResolverImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class ExtensionTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivExtensionJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivExtensionJsonParser.TemplateResolverImpl(component)
}
