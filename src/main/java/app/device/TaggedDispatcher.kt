package app.device

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeaderFragment
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.features.player.presentation.BasePlayerActivity
import one.premier.handheld.presentationlayer.dialogs.ContentCardEnableNotificationDialog

/**
 * Shared callback adapter: [mode] selects which behaviour a callback method runs where several
 * share one method, and [target] is the object the call is forwarded to.
 */
class TaggedDispatcher(
    val target: Any,
    val mode: Int,
) :
    ActivityResultCallback<Any?>,
    SharedElementCallback.OnSharedElementsReadyListener,
    FragmentResultListener,
    Continuation<Any?, Any?> {

    override fun onActivityResult(output: Any?) {
        when (mode) {
            // The state is read at delivery time, so the latest callback held in it receives the
            // result.
            14 -> ((target as State<*>).value as Function1<Any?, Unit>).invoke(
                output
            )

            // This mode ignores the result and only closes the dialog.
            25 -> {
                val contentCardEnableNotificationDialog = target as ContentCardEnableNotificationDialog
                contentCardEnableNotificationDialog.dismiss()
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        when (mode) {
            16 -> {
                val activity = target as BasePlayerActivity
                activity.intent.putExtras(bundle)
                // -1 equals Activity.RESULT_OK. The bundle's extras are merged into the activity's
                // own intent, which is returned as the result.
                activity.setResult(-1, activity.intent)
            }

            26 -> {
                val contentTabHeaderFragment = target as ContentTabHeaderFragment
                // Only an explicit Cancel clears the waiting flag. Any other value, or a missing
                // key, leaves it unchanged.
                if (bundle.get("authRequestKey") == SmsAuthDialogFragment.Result.Cancel) {
                    contentTabHeaderFragment.awaitingAuth = false
                }
            }
        }
    }

    override fun onSharedElementsReady() {
        (target as android.app.SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    /**
     * Success passes the result into the success continuation. A failed task is forwarded with its
     * own exception. A task that neither succeeded nor failed is treated as cancelled.
     */
    override fun then(task: Task<Any?>): Any? {
        val continuation = target as SuccessContinuation<Any?, Any?>
        return if (task.isSuccessful) {
            continuation.then(task.result)
        } else if (task.exception != null) {
            Tasks.forException<Any?>(task.exception!!)
        } else {
            Tasks.forCanceled<Any?>()
        }
    }
}
