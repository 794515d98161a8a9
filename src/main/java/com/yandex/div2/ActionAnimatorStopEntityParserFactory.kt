/*
 * Each invocation builds a new DivActionAnimatorStop EntityParserImpl from the stored component.
 */
package com.yandex.div2

internal class ActionAnimatorStopEntityParserFactory(private val component: JsonParserComponent) : () -> DivActionAnimatorStopJsonParser.EntityParserImpl by { DivActionAnimatorStopJsonParser.EntityParserImpl(component) }
