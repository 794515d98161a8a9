/*
 * Hosts RequestPincodeFragment. It copies the content id, video id and model tag from the
 * launching intent into the fragment's arguments under the same keys.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.activitybase.BaseActivity
import valvovia.screens.RequestPincodeFragment

class RequestPincodeActivity: BaseActivity() {

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_pincode)

        val contentId = intent.getStringExtra("contentId")
        val contentVideoId = intent.getStringExtra("videoID")
        val modelTag = intent.getStringExtra("modelTag")

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it. Without both ids nothing is added and the host stays empty; a null
        // model tag is still passed.
        if (savedInstanceState == null && contentId != null && contentVideoId != null) {

            val fragment = RequestPincodeFragment()
            fragment.arguments = bundleOf(
                "contentId" to contentId,
                "videoID" to contentVideoId,
                "modelTag" to modelTag
            )

            supportFragmentManager.beginTransaction()
                .replace(R.id.host, fragment)
                .commit()
        }
    }
}
