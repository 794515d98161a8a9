/*
 * Opens the gallery detail screen. newIntent packs a title and serializable TabResourceParams into
 * an Intent, and createFragment reads them back to build the single GalleryDetailFragment.
 */
package gpm.tnt_premier.featureGalleryDetail.ui

import android.content.Context
import android.content.Intent

import gpm.tnt_premier.featureBase.ui.activities.SingleFragmentActivity
import gpm.tnt_premier.navigation.models.tabResource.TabResourceParams

class GalleryDetailActivity : SingleFragmentActivity() {

	companion object {
		const val EXTRA_TITLE = "title"
		const val EXTRA_PARAMS = "params"

		fun newIntent(context: Context, title: String, params: TabResourceParams): Intent {
			return Intent(context, GalleryDetailActivity::class.java)
				.putExtra(EXTRA_PARAMS, params)
				.putExtra(EXTRA_TITLE, title)
        }
    }

    override fun createFragment(intent: Intent): GalleryDetailFragment {
        // This is null if the extra is absent; newInstance turns that into an empty title.
        val title = intent.getStringExtra(EXTRA_TITLE)
        // The cast throws if the params extra is missing or has another type.
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as TabResourceParams
        return GalleryDetailFragment.newInstance(title, params)
    }
}
