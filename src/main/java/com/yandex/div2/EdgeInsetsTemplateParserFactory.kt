/*
 * Each call builds a new DivEdgeInsetsJsonParser.TemplateParserImpl over the stored component and
 * returns it as Any.
 */
package com.yandex.div2

internal class EdgeInsetsTemplateParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivEdgeInsetsJsonParser.TemplateParserImpl(component)
}
