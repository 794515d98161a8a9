/*
 * Each invocation constructs a fresh DivInputValidatorRegex TemplateResolverImpl around the same
 * held component.
 */
package com.yandex.div2

internal class InputValidatorRegexTemplateResolverFactory(private val component: JsonParserComponent) : () -> DivInputValidatorRegexJsonParser.TemplateResolverImpl by { DivInputValidatorRegexJsonParser.TemplateResolverImpl(component) }
