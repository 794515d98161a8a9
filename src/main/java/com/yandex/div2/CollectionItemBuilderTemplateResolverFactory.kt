/*
 * Each call constructs a new DivCollectionItemBuilderJsonParser.TemplateResolverImpl from the
 * stored component; instances are never cached.
 */
package com.yandex.div2

internal class CollectionItemBuilderTemplateResolverFactory(
    private val component: JsonParserComponent
) : () -> DivCollectionItemBuilderJsonParser.TemplateResolverImpl {
    override fun invoke() =
        DivCollectionItemBuilderJsonParser.TemplateResolverImpl(component)
}
