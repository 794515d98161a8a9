/*
 * Each call constructs a new ArrayVariableJsonParser.TemplateResolverImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class ArrayVariableTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> ArrayVariableJsonParser.TemplateResolverImpl {
    override fun invoke() =
        ArrayVariableJsonParser.TemplateResolverImpl(component)
}
