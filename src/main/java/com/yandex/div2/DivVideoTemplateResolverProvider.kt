/*
 * Each call to invoke builds a separate DivVideoJsonParser.TemplateResolverImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivVideoTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivVideoJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivVideoJsonParser.TemplateResolverImpl = DivVideoJsonParser.TemplateResolverImpl(parserComponent)
}
