/*
 * Each invocation constructs a fresh DivInputValidatorRegex TemplateParserImpl around the same
 * held component.
 */
package com.yandex.div2

internal class InputValidatorRegexTemplateParserFactory(private val component: JsonParserComponent) : () -> DivInputValidatorRegexJsonParser.TemplateParserImpl by { DivInputValidatorRegexJsonParser.TemplateParserImpl(component) }
