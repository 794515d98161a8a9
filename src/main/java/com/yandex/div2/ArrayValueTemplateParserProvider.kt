/*
 * Each invoke call builds a new ArrayValueJsonParser.TemplateParserImpl that shares the component
 * held here.
 */
package com.yandex.div2

class ArrayValueTemplateParserProvider(val component: JsonParserComponent) : Function0<ArrayValueJsonParser.TemplateParserImpl> {
    override fun invoke() = ArrayValueJsonParser.TemplateParserImpl(component)
}
