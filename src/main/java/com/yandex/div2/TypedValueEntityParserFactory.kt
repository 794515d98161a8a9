/*
 * Each call builds a new DivTypedValue entity parser, bound to the held parser component.
 */
package com.yandex.div2

import kotlin.jvm.functions.Function0

class TypedValueEntityParserFactory(private val component: JsonParserComponent): Function0<EntityParser<DivTypedValue>> {
    override fun invoke() = DivTypedValueJsonParser.EntityParserImpl(component)
}
