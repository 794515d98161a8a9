/*
 * Each call builds a new OffsetDestinationJsonParser.TemplateParserImpl over the stored component
 * and returns it as Any.
 */
package com.yandex.div2

internal class OffsetDestinationTemplateParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = OffsetDestinationJsonParser.TemplateParserImpl(component)
}
