/*
 * Hosts QualitySelectFragment and builds the Intent that opens it. The film's title, id, series
 * flag and downloadable variants are packed as extras, and the fragment receives them as its
 * arguments.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent
import gpm.tnt_premier.objects.Film

class QualitySelectActivity : SingleFragmentActivity() {

    override fun createFragment(intent: Intent): QualitySelectFragment = QualitySelectFragment.newInstance(intent)

    companion object {
        const val QUALITY_REQUEST_CODE = 0
        const val TITLE = "TITLE"
        const val VIDEO_ID = "VIDEO_ID"
        const val IS_TV_SERIES = "IS_TV_SERIES"
        // The fragment reads TITLE, VIDEO_ID and IS_TV_SERIES as string literals, so changing
        // these values breaks those lookups.
        const val DOWNLOADS = "DOWNLOADS"

        fun newInstance(context: Context, film: Film, downloads: Array<DownloadableContent>): Intent {
            val args = Bundle()
            args.putString(TITLE, film.name)
            args.putString(VIDEO_ID, film.id)
            // True only when the type name is exactly "series", and a null type gives false.
            args.putBoolean(IS_TV_SERIES, film.type?.name == "series")
            args.putParcelableArray(DOWNLOADS, downloads)
            val intent = Intent(context, QualitySelectActivity::class.java)
            intent.putExtras(args)
            return intent
        }
    }
}
