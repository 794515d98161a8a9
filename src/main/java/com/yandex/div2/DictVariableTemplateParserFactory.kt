/*
 * Creates a new DictVariableJsonParser.TemplateParserImpl on every call, and each one shares the
 * parser component given at construction.
 */
package com.yandex.div2

internal class DictVariableTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DictVariableJsonParser.TemplateParserImpl {
    override fun invoke(): DictVariableJsonParser.TemplateParserImpl = DictVariableJsonParser.TemplateParserImpl(parserComponent)
}
