/*
 * Public supplier that creates a new DivDrawableJsonParser.TemplateParserImpl over the held
 * component on each invoke.
 */
package com.yandex.div2

class DivDrawableTemplateParserFactory(val component: JsonParserComponent): Function0<DivDrawableJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivDrawableJsonParser.TemplateParserImpl {
        return DivDrawableJsonParser.TemplateParserImpl(component)
    }
}
