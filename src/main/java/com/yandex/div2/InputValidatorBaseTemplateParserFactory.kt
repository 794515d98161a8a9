/*
 * Builds a fresh DivInputValidatorBaseJsonParser.TemplateParserImpl on each call, passing in the
 * parser component held since construction.
 */
package com.yandex.div2

internal class InputValidatorBaseTemplateParserFactory(private val parserComponent: JsonParserComponent) : () -> DivInputValidatorBaseJsonParser.TemplateParserImpl {
    override fun invoke(): DivInputValidatorBaseJsonParser.TemplateParserImpl = DivInputValidatorBaseJsonParser.TemplateParserImpl(parserComponent)
}
