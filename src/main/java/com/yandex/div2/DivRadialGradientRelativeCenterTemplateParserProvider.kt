/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivRadialGradientRelativeCenterJsonParser.TemplateParserImpl from the parserComponent held by
 * this object.
 */
package com.yandex.div2

class DivRadialGradientRelativeCenterTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivRadialGradientRelativeCenterJsonParser.TemplateParserImpl> {

  override fun invoke(): DivRadialGradientRelativeCenterJsonParser.TemplateParserImpl = DivRadialGradientRelativeCenterJsonParser.TemplateParserImpl(parserComponent)
}
