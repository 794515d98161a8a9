/*
 * Each call constructs a new DivFadeTransitionJsonParser.EntityParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class FadeTransitionEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivFadeTransitionJsonParser.EntityParserImpl {
    override fun invoke() =
        DivFadeTransitionJsonParser.EntityParserImpl(component)
}
