/*
 * Opens the full comment list as a single-fragment activity. newIntent packs CommentsParams into
 * the intent, and createFragment reads them back to build CommentsAllFragment.
 */
package gpm.tnt_premier.featureComments.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.navigation.models.comments.CommentsParams

class CommentsAllActivity : SingleFragmentActivity() {

    companion object {

        private val extraParams = "extra_params"

        fun newIntent(context: Context, params: CommentsParams): Intent {
            return Intent(context, CommentsAllActivity::class.java)
                .putExtra(extraParams, params)
        }
    }

    override fun createFragment(intent: Intent): Fragment {
        // The cast fails if the activity was started without this extra, so start it through
        // newIntent.
        return CommentsAllFragment.newInstance(intent.getSerializableExtra(extraParams) as CommentsParams)
    }
}
