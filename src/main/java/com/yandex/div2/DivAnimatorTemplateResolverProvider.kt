/*
 * Each call to invoke builds a separate DivAnimatorJsonParser.TemplateResolverImpl, and every one
 * of them receives the same stored parserComponent.
 */
package com.yandex.div2

class DivAnimatorTemplateResolverProvider(
  val parserComponent: JsonParserComponent,
) : Function0<DivAnimatorJsonParser.TemplateResolverImpl> {

  override fun invoke(): DivAnimatorJsonParser.TemplateResolverImpl = DivAnimatorJsonParser.TemplateResolverImpl(parserComponent)
}
