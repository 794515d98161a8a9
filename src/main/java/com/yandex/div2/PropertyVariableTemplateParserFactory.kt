/*
 * Each call constructs a new PropertyVariableJsonParser.TemplateParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class PropertyVariableTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> PropertyVariableJsonParser.TemplateParserImpl {
    override fun invoke() =
        PropertyVariableJsonParser.TemplateParserImpl(component)
}
