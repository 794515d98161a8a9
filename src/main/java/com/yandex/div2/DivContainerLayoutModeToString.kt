/*
 * Exposes DivContainer.LayoutMode.Converter.toString as a Function1 value. The class is stateless,
 * so a single companion instance serves all callers.
 */
package com.yandex.div2

class DivContainerLayoutModeToString: Function1<DivContainer.LayoutMode, String> {

  override fun invoke(layoutMode: DivContainer.LayoutMode): String = DivContainer.LayoutMode.Converter.toString(layoutMode)

  companion object {
    val instance = DivContainerLayoutModeToString()
  }
}
