/*
 * Exposes DivContainer.Orientation.Converter.fromString as a Function1. Its result type is
 * nullable, so callers must handle a null orientation.
 */
package com.yandex.div2

class DivContainerOrientationFromString: Function1<String, DivContainer.Orientation?> {

  override fun invoke(value: String): DivContainer.Orientation? = DivContainer.Orientation.Converter.fromString(value)

  companion object {
    val instance = DivContainerOrientationFromString()
  }
}
