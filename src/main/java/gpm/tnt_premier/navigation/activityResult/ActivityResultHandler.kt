/*
 * Routes an activity result to each fragment in the list that implements ActivityResultOwner,
 * picking the OK or canceled callback from the result code. handleResult is the entry point; the
 * other two methods can be called directly when the outcome is known.
 */
package gpm.tnt_premier.navigation.activityResult

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import javax.inject.Inject

class ActivityResultHandler @Inject constructor() {

    fun handleResult(fragments: List<Fragment>, requestCode: Int, resultCode: Int, data: Intent?) {
        // Any code other than RESULT_OK, including custom result codes, takes the cancel path.
        if (resultCode == Activity.RESULT_OK) {
            handleResultOk(fragments, requestCode, data)
        } else {
            handleResultCancel(fragments, requestCode, data)
        }
    }

    fun handleResultCancel(fragments: List<Fragment>, requestCode: Int, data: Intent?) {
        for (fragment in fragments) {
            if (fragment !is ActivityResultOwner) continue
            fragment.onCanceledActivityResult(requestCode, data)
        }
    }

    fun handleResultOk(fragments: List<Fragment>, requestCode: Int, data: Intent?) {
        for (fragment in fragments) {
            if (fragment !is ActivityResultOwner) continue
            fragment.onOkActivityResult(requestCode, data)
        }
    }
}
