/*
 * Each call constructs a new StartDestinationJsonParser.EntityParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class StartDestinationEntityParserFactory(
    private val component: JsonParserComponent
) : () -> StartDestinationJsonParser.EntityParserImpl {
    override fun invoke() =
        StartDestinationJsonParser.EntityParserImpl(component)
}
