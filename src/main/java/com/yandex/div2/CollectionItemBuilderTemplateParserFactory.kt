/*
 * Each call constructs a new DivCollectionItemBuilderJsonParser.TemplateParserImpl from the stored
 * component; instances are never cached.
 */
package com.yandex.div2

internal class CollectionItemBuilderTemplateParserFactory(
    private val component: JsonParserComponent
) : () -> DivCollectionItemBuilderJsonParser.TemplateParserImpl {
    override fun invoke() =
        DivCollectionItemBuilderJsonParser.TemplateParserImpl(component)
}
