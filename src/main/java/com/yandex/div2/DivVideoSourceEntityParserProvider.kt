/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivVideoSourceJsonParser.EntityParserImpl from the stored parserComponent.
 */
package com.yandex.div2

class DivVideoSourceEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivVideoSourceJsonParser.EntityParserImpl> {

  override fun invoke(): DivVideoSourceJsonParser.EntityParserImpl = DivVideoSourceJsonParser.EntityParserImpl(parserComponent)
}
