/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivRadialGradientRelativeCenterJsonParser.EntityParserImpl from the parserComponent held by this
 * object.
 */
package com.yandex.div2

class DivRadialGradientRelativeCenterEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivRadialGradientRelativeCenterJsonParser.EntityParserImpl> {

  override fun invoke(): DivRadialGradientRelativeCenterJsonParser.EntityParserImpl = DivRadialGradientRelativeCenterJsonParser.EntityParserImpl(parserComponent)
}
