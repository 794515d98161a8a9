/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivFixedLengthInputMaskPatternElementJsonParser.TemplateParserImpl, passing it the
 * parserComponent held by this object.
 */
package com.yandex.div2

class DivFixedLengthInputMaskPatternElementTemplateParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivFixedLengthInputMaskPatternElementJsonParser.TemplateParserImpl> {

  override fun invoke(): DivFixedLengthInputMaskPatternElementJsonParser.TemplateParserImpl = DivFixedLengthInputMaskPatternElementJsonParser.TemplateParserImpl(parserComponent)
}
