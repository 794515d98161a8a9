/*
 * Each call to invoke builds a separate DivInputJsonParser.TemplateParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivInputTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivInputJsonParser.TemplateParserImpl> {

  override fun invoke(): DivInputJsonParser.TemplateParserImpl = DivInputJsonParser.TemplateParserImpl(parserComponent)
}
