/*
 * Settings screen with a ViewFlipper that switches between a default page and a details page, plus
 * a RemoveAccountFragment. The details page opens either from the delete account button or from
 * the fragment's result. Back first returns from the details page to the default page, and only
 * then leaves the screen.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.widget.Button
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import one.premier.R
import ui.RemoveAccountFragment

class SettingsActivity : BaseActivity() {

    /**
     * Lazy, so findViewById runs on first use, after setContentView has set the layout.
     */
    private val lazyFlipper =
        lazy { findViewById<ViewFlipper>(R.id.flipper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, RemoveAccountFragment(), "RemoveAccountFragment")
            }.commit()
        }

        // Set on every onCreate, because the listener is bound to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("RemoveAccountFragment",
            this
        ) { key, bundle ->
            if (key == "RemoveAccountFragment" && bundle.getBoolean("RemoveAccountDetailsClicked")) {
                lazyFlipper.value.displayedChild = DETAILS_PAGE
            }
        }

        findViewById<Button>(R.id.deleteAccount).setOnClickListener {
            lazyFlipper.value.displayedChild = DETAILS_PAGE
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Example: with child 1 (details) shown, back sets child 0. Pressing back on
                    // child 0 disables this callback and calls onBackPressed again, so the press
                    // goes to the next enabled handler or to the default back behaviour.
                    if (lazyFlipper.value.displayedChild >= DETAILS_PAGE) {
                        lazyFlipper.value.displayedChild = DEFAULT_PAGE
                    } else {
                        isEnabled = false
                        onBackPressed()
                    }
                }
            }
        )
    }

    companion object {
        const val DEFAULT_PAGE = 0
        private const val DETAILS_PAGE = 1
    }
}
