/*
 * Lets the SDK builder toggle lite mode, registering the lite factory only when enabled.
 */
package ru.ralveto.sdk.lite

import ru.ralveto.sdk.GidSdkBuilder
import ru.ralveto.sdk.GidServiceLocator

fun GidSdkBuilder.setLiteApiEnabled(enabled: Boolean) = apply {
  enableLite = enabled
  if(enabled) GidServiceLocator.addFactory(GidLiteFactory())

}
