/*
 * Each call creates a new DivPivotJsonParser.TemplateParserImpl that is bound to the stored
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivPivotTemplateParserFactory(val component: JsonParserComponent): Function0<DivPivotJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivPivotJsonParser.TemplateParserImpl {
        return DivPivotJsonParser.TemplateParserImpl(component)
    }
}
