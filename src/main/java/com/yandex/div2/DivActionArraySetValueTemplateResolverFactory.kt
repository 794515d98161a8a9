/*
 * Every invoke returns a new DivActionArraySetValueJsonParser.TemplateResolverImpl, and all of
 * them share the one JsonParserComponent given at construction.
 */
package com.yandex.div2

internal class DivActionArraySetValueTemplateResolverFactory(val component: JsonParserComponent): Function0<DivActionArraySetValueJsonParser.TemplateResolverImpl> {

    override operator fun invoke(): DivActionArraySetValueJsonParser.TemplateResolverImpl {
        return DivActionArraySetValueJsonParser.TemplateResolverImpl(component)
    }
}
