/*
 * Creates a new DictVariableJsonParser.TemplateResolverImpl on every call, and each one shares the
 * parser component given at construction.
 */
package com.yandex.div2

internal class DictVariableTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DictVariableJsonParser.TemplateResolverImpl {
    override fun invoke(): DictVariableJsonParser.TemplateResolverImpl = DictVariableJsonParser.TemplateResolverImpl(parserComponent)
}
