/*
 * Each call constructs a new ArrayVariableJsonParser.TemplateParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class ArrayVariableTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> ArrayVariableJsonParser.TemplateParserImpl {
    override fun invoke() =
        ArrayVariableJsonParser.TemplateParserImpl(component)
}
