/*
 * Each invoke constructs a new DivShapeJsonParser.TemplateParserImpl that shares this factory's
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivShapeTemplateParserFactory(val component: JsonParserComponent): Function0<DivShapeJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivShapeJsonParser.TemplateParserImpl {
        return DivShapeJsonParser.TemplateParserImpl(component)
    }
}
