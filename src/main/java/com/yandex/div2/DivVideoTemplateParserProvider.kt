/*
 * Each call to invoke builds a separate DivVideoJsonParser.TemplateParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivVideoTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivVideoJsonParser.TemplateParserImpl> {

  override fun invoke(): DivVideoJsonParser.TemplateParserImpl = DivVideoJsonParser.TemplateParserImpl(parserComponent)
}
