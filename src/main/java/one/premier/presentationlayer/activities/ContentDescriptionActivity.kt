/*
 * Screen that forwards the content data it was started with to a ContentDescriptionFragment placed
 * in its fragment container.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseActivity
import content.ContentInitData
import one.premier.R
import ui.ContentDescriptionFragment

class ContentDescriptionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_description)
        // Safe cast: a missing extra, or one that is not ContentInitData, gives null, and that
        // null is still passed on under EXTRAS.INIT_DATA.
        val data = intent.getSerializableExtra("initData") as? ContentInitData

        // Skipped on recreation, because the fragment manager restores the fragment together with
        // its arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val fragment: Fragment =
                    ContentDescriptionFragment()
                fragment.arguments = Bundle().apply {
                    putSerializable("EXTRAS.INIT_DATA", data)
                }
                replace(
                    R.id.fragment_container,
                    fragment,
                    "ContentDescriptionFragment"
                )
            }.commit()
        }
    }

    companion object
}
