/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivFixedLengthInputMaskPatternElementJsonParser.EntityParserImpl, passing it the parserComponent
 * held by this object.
 */
package com.yandex.div2

class DivFixedLengthInputMaskPatternElementEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivFixedLengthInputMaskPatternElementJsonParser.EntityParserImpl> {

  override fun invoke(): DivFixedLengthInputMaskPatternElementJsonParser.EntityParserImpl = DivFixedLengthInputMaskPatternElementJsonParser.EntityParserImpl(parserComponent)
}
