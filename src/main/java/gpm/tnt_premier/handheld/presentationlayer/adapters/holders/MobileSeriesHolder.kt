/*
 * Extends the series row holder: the parent binding runs first, then the current profile is
 * requested from the account manager. The info and download button views are looked up lazily from
 * the row view on first access.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView

import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeriesAdapter
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.SeriesHolder

import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.DownloadButtonHandler

import org.koin.java.KoinJavaComponent

class MobileSeriesHolder(
	view: View,
	imageLoaderFeature: ImageLoaderFeature,
	imageLoader: SeriesAdapter.IListener
) : SeriesHolder(view, imageLoaderFeature, imageLoader) {

	private val infoView by lazy { view.findViewById<TextView>(R.id.info) }
	/**
	 * Resolved from the Koin container on first use, not when the holder is built.
	 */
	private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()
	val downloadButtonHandler: DownloadButtonHandler by lazy {
		view.findViewById<DownloadButtonHandler>(R.id.download_button_handler)
	}

	override fun bindView(item: VideoEntity?) {
		// Runs first so the parent's series fields are filled in before the profile request.
		super.bindView(item)

		accountManager.getCurrentProfile {
			if (it == null)
				return@getCurrentProfile
		}
	}
}
