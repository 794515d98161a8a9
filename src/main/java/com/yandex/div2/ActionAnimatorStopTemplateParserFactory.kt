/*
 * Each invocation builds a new DivActionAnimatorStop TemplateParserImpl from the stored component.
 */
package com.yandex.div2

internal class ActionAnimatorStopTemplateParserFactory(private val component: JsonParserComponent) : () -> DivActionAnimatorStopJsonParser.TemplateParserImpl by { DivActionAnimatorStopJsonParser.TemplateParserImpl(component) }
