/*
 * Each call constructs a new PropertyVariableJsonParser.TemplateResolverImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class PropertyVariableTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> PropertyVariableJsonParser.TemplateResolverImpl {
    override fun invoke() =
        PropertyVariableJsonParser.TemplateResolverImpl(component)
}
