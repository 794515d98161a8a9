/*
 * Each call builds a new DivTypedValueTemplate parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class TypedValueTemplateParserFactory(private val component: JsonParserComponent): Function0<JsonParser<DivTypedValueTemplate>> {
    override fun invoke() = DivTypedValueJsonParser.TemplateParserImpl(component)
}
