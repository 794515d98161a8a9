/*
 * Creates a new DivChangeSetTransitionJsonParser.EntityParserImpl from the stored parser component
 * on every call.
 */
package com.yandex.div2

internal class ChangeSetTransitionEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivChangeSetTransitionJsonParser.EntityParserImpl(parserComponent)
    }
}
