/*
 * Creates a new DivActionArrayInsertValueJsonParser.TemplateParserImpl from the stored parser
 * component on every call.
 */
package com.yandex.div2

internal class ActionArrayInsertValueTemplateParserFactory(internal val parserComponent: JsonParserComponent) : Function0<Any?> {
    override fun invoke(): Any? {
        return DivActionArrayInsertValueJsonParser.TemplateParserImpl(parserComponent)
    }
}
