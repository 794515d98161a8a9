/*
 * Each call to invoke builds a separate DivActionJsonParser.TemplateParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivActionTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivActionJsonParser.TemplateParserImpl> {

  override fun invoke(): DivActionJsonParser.TemplateParserImpl = DivActionJsonParser.TemplateParserImpl(parserComponent)
}
