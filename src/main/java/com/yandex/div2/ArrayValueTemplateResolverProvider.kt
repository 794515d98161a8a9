/*
 * Each invoke call creates a new ArrayValueJsonParser.TemplateResolverImpl over the stored
 * component, deferring construction until asked.
 */
package com.yandex.div2

class ArrayValueTemplateResolverProvider(val component: JsonParserComponent) : Function0<ArrayValueJsonParser.TemplateResolverImpl> {
    override fun invoke() = ArrayValueJsonParser.TemplateResolverImpl(component)
}
