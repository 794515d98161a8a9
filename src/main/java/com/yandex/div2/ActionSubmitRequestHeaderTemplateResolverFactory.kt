/*
 * Each call creates a new DivActionSubmitRequestHeaderJsonParser.TemplateResolverImpl from the
 * stored component and returns it typed as Any.
 */
package com.yandex.div2

internal class ActionSubmitRequestHeaderTemplateResolverFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivActionSubmitRequestHeaderJsonParser.TemplateResolverImpl(component)
}
