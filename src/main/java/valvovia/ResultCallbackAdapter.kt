/*
 * Adapts one untyped two-argument callback to three Android listener interfaces for activity
 * results, fragment results and window insets. kind affects only activity results.
 */
package valvovia

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener

import gpm.tnt_premier.features.account.businesslayer.objects.OtpInfo
import gpm.tnt_premier.features.account.presentationlayer.handleCaptchaResult

internal class ResultCallbackAdapter(
    private val kind: Int,
    private val callback: Function2<*, *, *>
) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Kind 1 hands the result to the captcha handler, whose callback takes (String?,
            // OtpInfo?).
            1 -> handleCaptchaResult(result, callback as (String?, OtpInfo?) -> Unit)
            else -> {
                // Other kinds get true only for RESULT_OK, plus the possibly null result Intent.
                val success = result.resultCode == Activity.RESULT_OK
                callback(success, result.data)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback(requestKey, result)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The callback must return a WindowInsetsCompat or this cast throws.
        return callback(v, insets) as WindowInsetsCompat
    }

    @Suppress("UNCHECKED_CAST")
    private operator fun Function2<*, *, *>.invoke(p1: Any?, p2: Any?): Any? {
        // Argument types go unchecked here.
        return (this as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    }
}
