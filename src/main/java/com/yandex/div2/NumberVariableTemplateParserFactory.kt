/*
 * Each invoke builds a new NumberVariableJsonParser.TemplateParserImpl from the
 * JsonParserComponent held since construction.
 */
package com.yandex.div2

internal class NumberVariableTemplateParserFactory(val component: JsonParserComponent) : Function0<NumberVariableJsonParser.TemplateParserImpl> {

    override fun invoke(): NumberVariableJsonParser.TemplateParserImpl {
        return NumberVariableJsonParser.TemplateParserImpl(component)
    }
}
