/*
 * Each call to invoke builds a separate DivAnimatorJsonParser.TemplateParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivAnimatorTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivAnimatorJsonParser.TemplateParserImpl> {

  override fun invoke(): DivAnimatorJsonParser.TemplateParserImpl = DivAnimatorJsonParser.TemplateParserImpl(parserComponent)
}
