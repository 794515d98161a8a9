/*
 * Acts as a Function0 supplier. Each call to invoke constructs a new
 * DivCornersRadiusJsonParser.TemplateResolverImpl from the stored parserComponent.
 */
package com.yandex.div2

class DivCornersRadiusTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivCornersRadiusJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivCornersRadiusJsonParser.TemplateResolverImpl = DivCornersRadiusJsonParser.TemplateResolverImpl(parserComponent)
}
