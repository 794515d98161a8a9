/*
 * Each call constructs a new DivSizeUnitValueJsonParser.TemplateParserImpl from the held
 * component; nothing is cached.
 */
package com.yandex.div2

internal class SizeUnitValueTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivSizeUnitValueJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivSizeUnitValueJsonParser.TemplateParserImpl(component)
}
