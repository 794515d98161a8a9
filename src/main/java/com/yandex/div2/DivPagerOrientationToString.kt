/*
 * Exposes DivPager.Orientation.Converter.toString as a Function1 value. The class is stateless, so
 * a single companion instance serves all callers.
 */
package com.yandex.div2

class DivPagerOrientationToString: Function1<DivPager.Orientation, String> {

  override fun invoke(orientation: DivPager.Orientation): String = DivPager.Orientation.Converter.toString(orientation)

  companion object {
    val instance = DivPagerOrientationToString()
  }
}
