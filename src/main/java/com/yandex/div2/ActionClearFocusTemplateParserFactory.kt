/*
 * Each call builds a new DivActionClearFocusJsonParser.TemplateParserImpl over the held component
 * and returns it typed as Any.
 */
package com.yandex.div2

internal class ActionClearFocusTemplateParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivActionClearFocusJsonParser.TemplateParserImpl(component)
}
