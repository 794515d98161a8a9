/*
 * Hosts the film detail screen as one fragment built from the launch intent's initial data, and
 * handles results that come back for request code 0.
 */
package gpm.tnt_premier.featureFilmDetail.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.objects.FilmInitData

open class FilmDetailActivity : SingleFragmentActivity(), OnBackPressedListener {

    companion object {
        const val EXTRA_INIT_DATA = "initData"
    }

    private val handler by lazy { Handler(mainLooper) }

    /**
     * The extra must be present and must hold a FilmInitData; otherwise the cast throws when the
     * fragment is created.
     */
    override fun createFragment(intent: Intent): Fragment =
        FilmDetailFragment.newInstance(intent.getSerializableExtra(EXTRA_INIT_DATA) as FilmInitData)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                when (resultCode) {
                    // The handling is posted to the main looper, so it runs after this callback
                    // returns; other request codes and result codes are ignored.
                    Activity.RESULT_CANCELED -> handler.post(CancelResultRunnable(this))
                    Activity.RESULT_OK -> handler.post(SuccessResultRunnable(this))
                }
            }
        }
    }
}
