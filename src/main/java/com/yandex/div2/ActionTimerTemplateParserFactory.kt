/*
 * Each call constructs a new DivActionTimerJsonParser.TemplateParserImpl from the held component;
 * nothing is cached.
 */
package com.yandex.div2

internal class ActionTimerTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivActionTimerJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivActionTimerJsonParser.TemplateParserImpl(component)
}
