/*
 * Receives a one-time code by SMS through the Play services SMS User Consent flow and passes it to
 * a callback supplied by the caller. onCreate stores the callback, registers a broadcast receiver
 * and adds a lifecycle observer that unregisters the receiver on destroy. startSmsRetriever then
 * asks Play services to watch for a message from the configured sender. On a success broadcast,
 * the receiver launches the consent intent through resultLauncher. The launcher's result yields
 * the message text, and its first run of digits goes to the callback. onCreate must run before
 * startSmsRetriever, because the receiver is registered only there.
 */
package ru.ralveto.sdk.anchor.datalayer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ru.ralveto.sdk.anchor.R
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.log.GidLogger

class GidSmsVerificationController(private val activity: ComponentActivity) {

    /**
     * AndroidX requires registerForActivityResult to be called before the activity is started, so
     * this controller must be constructed during the activity's setup.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val smsMessage = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                smsMessage?.let {
                    // parseOTP returns an empty string when the message has no digits, so the
                    // callback can receive "".
                    val code = GidUtils.parseOTP(it)
                    otpCallback?.invoke(code)
                }
            }
        }

    /**
     * This is assigned only in onCreate. The launcher lambda reads it when a result arrives, not
     * at construction, so declaring it after the launcher is fine.
     */
    private var otpCallback: ((String) -> Unit)? = null

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // This intent opens the system dialog in which the user allows the app to
                        // read this one message. Its result reaches resultLauncher.
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            resultLauncher.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            GidLogger.e("Failed to start activity")
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        GidLogger.d("Sms receive timeout")
                    }
                }
            }
        }
    }

    fun onCreate(onOtpReceive: (String) -> Unit) {
        otpCallback = onOtpReceive
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION).also {
            // The permission argument accepts the broadcast only from senders that hold this
            // permission, which is the Play services SMS permission.
            activity.registerReceiver(smsReceiver, it , "com.google.android.gms.auth.api.phone.permission.SEND", null)
        }
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The receiver is tied to the activity's lifetime and is removed only on
                // ON_DESTROY.
                activity.unregisterReceiver(smsReceiver)
            }
        })
    }

    fun startSmsRetriever() {
        val client: SmsRetrieverClient =
            SmsRetriever.getClient(activity)
        // The sender number comes from a string resource, so only messages from that number start
        // the consent flow. A failure to start is only logged, and no callback fires.
        client.startSmsUserConsent(activity.getString(R.string.gid_sms_sender))
            .addOnSuccessListener {
                GidLogger.d("SmsRetriever started successfully")
            }
            .addOnFailureListener {
                GidLogger.e("Failed to start SmsRetriever: $it")
            }
    }
}
