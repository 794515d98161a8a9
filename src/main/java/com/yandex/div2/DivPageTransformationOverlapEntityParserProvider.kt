/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivPageTransformationOverlapJsonParser.EntityParserImpl from the parserComponent stored in this
 * object.
 */
package com.yandex.div2

class DivPageTransformationOverlapEntityParserProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivPageTransformationOverlapJsonParser.EntityParserImpl> {

  override fun invoke(): DivPageTransformationOverlapJsonParser.EntityParserImpl = DivPageTransformationOverlapJsonParser.EntityParserImpl(parserComponent)
}
