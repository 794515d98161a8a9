/*
 * Exposes DivContainer.Orientation.Converter.toString as a Function1 value. The class is
 * stateless, so a single companion instance serves all callers.
 */
package com.yandex.div2

class DivContainerOrientationToString: Function1<DivContainer.Orientation, String> {

  override fun invoke(orientation: DivContainer.Orientation): String = DivContainer.Orientation.Converter.toString(orientation)

  companion object {
    val instance = DivContainerOrientationToString()
  }
}
