/*
 * Public supplier that returns a new DivImageJsonParser.EntityParserImpl over the held component
 * each time.
 */
package com.yandex.div2

class DivImageEntityParserFactory(val component: JsonParserComponent): Function0<DivImageJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivImageJsonParser.EntityParserImpl {
        return DivImageJsonParser.EntityParserImpl(component)
    }
}
