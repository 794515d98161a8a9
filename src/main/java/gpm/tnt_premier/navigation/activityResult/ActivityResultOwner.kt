/*
 * Callbacks a fragment implements to receive results dispatched by ActivityResultHandler, split by
 * outcome.
 */
package gpm.tnt_premier.navigation.activityResult

import android.content.Intent

interface ActivityResultOwner {
    fun onCanceledActivityResult(requestCode: Int, data: Intent?)

    fun onOkActivityResult(requestCode: Int, data: Intent?)
}
