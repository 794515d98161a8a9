// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout item_videos_details. Each looks its view up by id.
package kotlinx.android.synthetic.main.item_videos_details.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import gpm.tnt_premier.featureBase.ui.view.ActionButtonView
import gpm.tnt_premier.featureDownloads.downloads.presentation.DownloadStateLightView
import gpm.tnt_premier.featureFilmDetail.R

val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val View.tvDescription: TextView
    get() = findViewById<TextView>(R.id.tvDescription)!!

val View.ivImage: ImageView
    get() = findViewById<ImageView>(R.id.ivImage)!!

val View.vFreemiumLable: TextView
    get() = findViewById<TextView>(R.id.vFreemiumLable)!!

val View.vDownloadState: DownloadStateLightView
    get() = findViewById<DownloadStateLightView>(R.id.vDownloadState)!!

val View.abDownload: ActionButtonView
    get() = findViewById<ActionButtonView>(R.id.abDownload)!!
