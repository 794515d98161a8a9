/*
 * Each call to invoke builds a separate DivTextJsonParser.TemplateResolverImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivTextTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivTextJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivTextJsonParser.TemplateResolverImpl = DivTextJsonParser.TemplateResolverImpl(parserComponent)
}
