/*
 * Each call creates a new DivImageJsonParser.TemplateResolverImpl from the stored component and
 * returns it as Any.
 */
package com.yandex.div2

internal class ImageTemplateResolverFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivImageJsonParser.TemplateResolverImpl(component)
}
