/*
 * Each call builds a new DivPivotPercentageJsonParser.TemplateParserImpl over the stored component
 * and returns it as Any.
 */
package com.yandex.div2

internal class PivotPercentageTemplateParserFactory(private val component: JsonParserComponent) : () -> Any {
    override fun invoke(): Any = DivPivotPercentageJsonParser.TemplateParserImpl(component)
}
