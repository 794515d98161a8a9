/*
 * Each call to invoke builds a separate DivActionJsonParser.EntityParserImpl, and every one of
 * them receives the same parserComponent.
 */
package com.yandex.div2

class DivActionEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivActionJsonParser.EntityParserImpl> {

  override fun invoke(): DivActionJsonParser.EntityParserImpl = DivActionJsonParser.EntityParserImpl(parserComponent)
}
