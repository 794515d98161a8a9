/*
 * Builds a new DivActionScrollByJsonParser.TemplateResolverImpl on every call, each one sharing
 * the parser component given at construction.
 */
package com.yandex.div2

internal class ActionScrollByTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DivActionScrollByJsonParser.TemplateResolverImpl {
    override fun invoke(): DivActionScrollByJsonParser.TemplateResolverImpl = DivActionScrollByJsonParser.TemplateResolverImpl(parserComponent)
}
