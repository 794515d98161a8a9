/*
 * Each call constructs a new DivNeighbourPageSizeJsonParser.EntityParserImpl from the held
 * component; no instance is cached.
 */
package com.yandex.div2

internal class NeighbourPageSizeEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivNeighbourPageSizeJsonParser.EntityParserImpl {
    override fun invoke() =
        DivNeighbourPageSizeJsonParser.EntityParserImpl(component)
}
