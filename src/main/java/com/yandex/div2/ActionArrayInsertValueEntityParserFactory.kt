/*
 * Creates a new DivActionArrayInsertValueJsonParser.EntityParserImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class ActionArrayInsertValueEntityParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivActionArrayInsertValueJsonParser.EntityParserImpl(parserComponent)
    }
}
