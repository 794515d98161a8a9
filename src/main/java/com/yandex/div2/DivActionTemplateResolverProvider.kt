/*
 * Each call to invoke builds a separate DivActionJsonParser.TemplateResolverImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivActionTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivActionJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivActionJsonParser.TemplateResolverImpl = DivActionJsonParser.TemplateResolverImpl(parserComponent)
}
