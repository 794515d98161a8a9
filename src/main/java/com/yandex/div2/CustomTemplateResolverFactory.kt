/*
 * Creates a new DivCustomJsonParser.TemplateResolverImpl on every call, and each one shares the
 * parser component given at construction.
 */
package com.yandex.div2

internal class CustomTemplateResolverFactory(private val parserComponent: JsonParserComponent) : () -> DivCustomJsonParser.TemplateResolverImpl {
    override fun invoke(): DivCustomJsonParser.TemplateResolverImpl = DivCustomJsonParser.TemplateResolverImpl(parserComponent)
}
