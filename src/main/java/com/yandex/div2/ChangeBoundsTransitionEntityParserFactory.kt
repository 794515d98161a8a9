/*
 * Each invocation returns a new DivChangeBoundsTransition EntityParserImpl, and every instance
 * shares the held component.
 */
package com.yandex.div2

internal class ChangeBoundsTransitionEntityParserFactory(private val component: JsonParserComponent) : () -> DivChangeBoundsTransitionJsonParser.EntityParserImpl by { DivChangeBoundsTransitionJsonParser.EntityParserImpl(component) }
