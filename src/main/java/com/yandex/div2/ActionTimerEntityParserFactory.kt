/*
 * Each call constructs a new DivActionTimerJsonParser.EntityParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class ActionTimerEntityParserFactory(
    private val component: JsonParserComponent
) : () -> DivActionTimerJsonParser.EntityParserImpl {
    override fun invoke() =
        DivActionTimerJsonParser.EntityParserImpl(component)
}
