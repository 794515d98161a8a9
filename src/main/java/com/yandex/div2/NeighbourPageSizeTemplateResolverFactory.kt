/*
 * Each call constructs a new DivNeighbourPageSizeJsonParser.TemplateResolverImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class NeighbourPageSizeTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivNeighbourPageSizeJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivNeighbourPageSizeJsonParser.TemplateResolverImpl(component)
}
