/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivSolidBackgroundJsonParser.TemplateParserImpl around the stored parserComponent.
 */
package com.yandex.div2

class DivSolidBackgroundTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivSolidBackgroundJsonParser.TemplateParserImpl> {

  override fun invoke(): DivSolidBackgroundJsonParser.TemplateParserImpl = DivSolidBackgroundJsonParser.TemplateParserImpl(parserComponent)
}
