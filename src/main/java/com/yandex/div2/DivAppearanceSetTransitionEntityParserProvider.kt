/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivAppearanceSetTransitionJsonParser.EntityParserImpl around the parserComponent held here.
 */
package com.yandex.div2

class DivAppearanceSetTransitionEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivAppearanceSetTransitionJsonParser.EntityParserImpl> {

  override fun invoke(): DivAppearanceSetTransitionJsonParser.EntityParserImpl = DivAppearanceSetTransitionJsonParser.EntityParserImpl(parserComponent)
}
