/*
 * Each call to invoke builds a separate DivCountJsonParser.EntityParserImpl, and every one of them
 * receives the same parserComponent.
 */
package com.yandex.div2

class DivCountEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivCountJsonParser.EntityParserImpl> {

  override fun invoke(): DivCountJsonParser.EntityParserImpl = DivCountJsonParser.EntityParserImpl(parserComponent)
}
