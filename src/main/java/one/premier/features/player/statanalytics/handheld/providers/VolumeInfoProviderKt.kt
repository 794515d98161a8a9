@file:JvmName("VolumeInfoProviderKt")

package one.premier.features.player.statanalytics.handheld.providers

import android.content.Context

//Todo: Что будет при изменение громкости с других приложений?
internal fun VolumeInfoProvider(context: Context): VolumeInfoProvider {
	// Named like the interface so callers read it as a constructor.
	return VolumeInfoProviderImpl(context)
}
