/*
 * Each call to invoke builds a separate DivCountJsonParser.TemplateParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivCountTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivCountJsonParser.TemplateParserImpl> {

  override fun invoke(): DivCountJsonParser.TemplateParserImpl = DivCountJsonParser.TemplateParserImpl(parserComponent)
}
