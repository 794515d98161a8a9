/*
 * Every invoke builds a new DivActionArraySetValueJsonParser.TemplateParserImpl from the single
 * JsonParserComponent held since construction.
 */
package com.yandex.div2

internal class DivActionArraySetValueTemplateParserFactory(val component: JsonParserComponent): Function0<DivActionArraySetValueJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivActionArraySetValueJsonParser.TemplateParserImpl {
        return DivActionArraySetValueJsonParser.TemplateParserImpl(component)
    }
}
