package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import android.content.Context
import one.premier.base.injector.Injector
import tech.galvatix.player.downloader.pub.UmaDownloader

/**
 * Written by the team (the tree lacks it; DownloadProviderImpl calls it): builds the download
 * provider's older UMA downloader. Downloads run on the player SDK's engine
 * (features/downloads/impl), which reads the download settings itself, so this is the package's
 * StubUmaDownloader, which keeps its flags only.
 */
@Suppress("UNUSED_PARAMETER")
internal class UmaDownloaderFactory(provider: DownloadProviderImpl) {

    fun create(): UmaDownloader = StubUmaDownloader(Injector.inject(null, Context::class.java))
}
