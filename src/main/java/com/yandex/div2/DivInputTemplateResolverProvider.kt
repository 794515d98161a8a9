/*
 * Each call to invoke builds a separate DivInputJsonParser.TemplateResolverImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivInputTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivInputJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivInputJsonParser.TemplateResolverImpl = DivInputJsonParser.TemplateResolverImpl(parserComponent)
}
