/*
 * Shows an InfoMessageFragment built from the InfoDialogData in the launch intent and returns the
 * user's choice as the activity result. Callers build the intent with createIntent, and the TAG
 * comes back in the result intent, so they can tell which message was answered. A positive click
 * gives RESULT_OK; a negative click or back gives RESULT_CANCELED.
 */
package one.premier.presentationlayer.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import bindings.LayoutBinding
import gpm.tnt_premier.domain.entity.routData.InfoDialogData
import messages.SimpleMessageBinding
import screens.BindingActivity
import ui.InfoMessageFragment

class SimpleMessageActivity : BindingActivity(), InfoMessageFragment.Listener {

    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        return SimpleMessageBinding.inflate(inflater)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // On recreation the fragment manager already holds the fragment, so nothing is added
        // again.
        if (savedInstanceState != null) return
        // Non-null cast: the intent must carry INFO_DIALOG_DATA, or this throws.
        val infoDialogData = intent.getSerializableExtra("INFO_DIALOG_DATA") as InfoDialogData
        val fragment: Fragment = InfoMessageFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("info data", infoDialogData)
        }
        supportFragmentManager.beginTransaction().apply {
            // The TAG from the intent also serves as the fragment tag, and the transaction goes on
            // the back stack.
            replace(2131427980, fragment, intent.getStringExtra("TAG"))
            addToBackStack(null)
            commit()
        }
    }

    override fun onBackPressed() {
        // super handles the press first, popping the fragment's back stack entry. The activity
        // then finishes with RESULT_CANCELED and the launch TAG.
        super.onBackPressed()
        finishWithResult(Activity.RESULT_CANCELED, intent.getStringExtra("TAG"))
    }

    override fun onPositiveClick(source: String) {
        // source comes from the fragment and is what gets returned under TAG.
        finishWithResult(Activity.RESULT_OK, source)
    }

    override fun onNegativeClick(source: String) {
        finishWithResult(Activity.RESULT_CANCELED, source)
    }

    /**
     * Returns the tag under TAG in a fresh result intent, so the caller can match the answer to
     * the message it launched.
     */
    private fun finishWithResult(result: Int, tag: String?) {
        val intent = Intent().putExtra("TAG", tag)
        setResult(result, intent)
        finish()
    }

    companion object {
        fun createIntent(context: Context, data: InfoDialogData, tag: String): Intent =
            Intent(context, SimpleMessageActivity::class.java).apply {
                putExtra("INFO_DIALOG_DATA", data)
                putExtra("TAG", tag)
            }
    }
}
