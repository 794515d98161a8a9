/*
 * Each call constructs a new DivNeighbourPageSizeJsonParser.TemplateParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class NeighbourPageSizeTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivNeighbourPageSizeJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivNeighbourPageSizeJsonParser.TemplateParserImpl(component)
}
