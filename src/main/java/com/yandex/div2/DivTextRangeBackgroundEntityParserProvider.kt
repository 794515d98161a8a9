/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivTextRangeBackgroundJsonParser.EntityParserImpl from the stored parserComponent.
 */
package com.yandex.div2

class DivTextRangeBackgroundEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivTextRangeBackgroundJsonParser.EntityParserImpl> {

  override fun invoke(): DivTextRangeBackgroundJsonParser.EntityParserImpl = DivTextRangeBackgroundJsonParser.EntityParserImpl(parserComponent)
}
