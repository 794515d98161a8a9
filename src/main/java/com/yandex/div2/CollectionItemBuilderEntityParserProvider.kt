/*
 * Each invoke call returns a new DivCollectionItemBuilderJsonParser.EntityParserImpl built on the
 * same component held by this provider.
 */
package com.yandex.div2

class CollectionItemBuilderEntityParserProvider(val component: JsonParserComponent) : Function0<DivCollectionItemBuilderJsonParser.EntityParserImpl> {
    override fun invoke() = DivCollectionItemBuilderJsonParser.EntityParserImpl(component)
}
