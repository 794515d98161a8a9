/*
 * Each invoke constructs a new DivEdgeInsetsJsonParser.EntityParserImpl that shares this factory's
 * JsonParserComponent.
 */
package com.yandex.div2

internal class DivEdgeInsetsEntityParserFactory(val component: JsonParserComponent): Function0<DivEdgeInsetsJsonParser.EntityParserImpl> {

    override operator fun invoke(): DivEdgeInsetsJsonParser.EntityParserImpl {
        return DivEdgeInsetsJsonParser.EntityParserImpl(component)
    }
}
