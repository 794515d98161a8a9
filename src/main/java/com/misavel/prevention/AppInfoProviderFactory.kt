/*
 * Builds the AppInfoProvider and exposes it only as a RecordSource, reordering the arguments to
 * match its constructor.
 */
package com.misavel.prevention

import com.russhwolf.settings.Settings

internal abstract class AppInfoProviderFactory {
  companion object {
    fun create(
      appContext: AppContext,
      settings: Settings,
      currentTime: CurrentTimeProvider,
      base64Decoder: Decoder2,
      base64Encoder: Encoder2
    ): RecordSource {
      return AppInfoProvider(appContext, base64Decoder, base64Encoder, settings, currentTime)
    }
  }
}
