/*
 * Public supplier that returns a new DivImageJsonParser.TemplateParserImpl over the held component
 * each time.
 */
package com.yandex.div2

class DivImageTemplateParserFactory(val component: JsonParserComponent): Function0<DivImageJsonParser.TemplateParserImpl> {

    override operator fun invoke(): DivImageJsonParser.TemplateParserImpl {
        return DivImageJsonParser.TemplateParserImpl(component)
    }
}
