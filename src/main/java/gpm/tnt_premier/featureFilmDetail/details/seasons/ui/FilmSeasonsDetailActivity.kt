/*
 * Hosts SeasonsDetailsFragment as the activity's single fragment, built from the FilmSeasonsParams
 * stored in the launching intent under EXTRA_SEASONS_PARAMS. A result for request code 0 recreates
 * the activity on OK or goes back on cancel. Both actions are posted to a main-looper handler
 * instead of running inside onActivityResult.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureFilmDetail.details.seasons.models.FilmSeasonsParams

open class FilmSeasonsDetailActivity : SingleFragmentActivity(), OnBackPressedListener {

    private val handler: Handler by lazy { Handler(mainLooper) }

    private val resultOkAction = Runnable { recreate() }

    private val resultCanceledAction = Runnable { onBackPressed() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request code or result code is ignored.
            0 -> when (resultCode) {
                Activity.RESULT_OK -> handler.post(resultOkAction)
                Activity.RESULT_CANCELED -> handler.post(resultCanceledAction)
            }
        }
    }

    override fun createFragment(intent: Intent): SeasonsDetailsFragment =
        intent.getSerializableExtra(EXTRA_SEASONS_PARAMS)?.let {
            when (val params = it as? FilmSeasonsParams) {
                // A missing extra and an extra of another type end in the same exception, so the
                // activity cannot start without valid params.
                null -> throw Exception("Init param has not been set")
                else -> SeasonsDetailsFragment.newInstance(params)
            }
        } ?: throw Exception("Init param has not been set")

    companion object {
        const val EXTRA_SEASONS_PARAMS = "seasonsParams"
    }
}
