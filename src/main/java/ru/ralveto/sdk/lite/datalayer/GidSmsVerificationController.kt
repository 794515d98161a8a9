/*
 * Pulls a one-time code out of an incoming SMS through the Google Play services SMS User Consent
 * API and hands it to a caller's callback. onCreate stores the callback and registers a broadcast
 * receiver, and startSmsRetriever asks Play services to watch for a message from the configured
 * sender. When a matching SMS arrives, the receiver launches the system consent screen through the
 * result launcher. If the user agrees, the message text is parsed for digits and passed to the
 * callback. The controller must be constructed before the activity is started, and onCreate should
 * run once, before startSmsRetriever.
 */
package ru.ralveto.sdk.lite.datalayer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.lite.R
import ru.ralveto.sdk.log.GidLogger

internal class GidSmsVerificationController(
    private val activity: ComponentActivity,
) {

    /**
     * Set by onCreate and read only when the consent result comes back, so while it is null a
     * returned code is dropped.
     */
    private var otpReceive: ((otp: String) -> Unit)? = null

    /**
     * Registered at construction time because the Activity Result API rejects registration once
     * the activity has reached STARTED.
     */
    private val gidSmsConsentLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val message: String? = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    // For example, "Code 4821, valid 5 min" gives "4821". A body with no digits
                    // gives an empty string, which is still passed to the callback.
                    val otp = GidUtils.parseOTP(it)
                    otpReceive?.invoke(otp)
                }
            }
        }

    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // This intent opens the system dialog that asks the user to share this
                        // single message with the app.
                        val consetIntent =
                            extras?.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        consetIntent?.let {
                            try {
                                gidSmsConsentLauncher.launch(it)
                            } catch (ex: ActivityNotFoundException) {
                                GidLogger.e("Failed to start activity")
                            }
                        }
                    }
                    // Play services stop waiting after their timeout. This branch only logs, so
                    // another startSmsRetriever call is needed to listen again.
                    CommonStatusCodes.TIMEOUT -> {
                        GidLogger.d("Sms receive timeout")
                    }
                }
            }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerSmsVerificationReceiver() {
        val filterSms = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The permission argument means only senders holding the Play services SEND permission can
        // deliver this broadcast.
        activity.registerReceiver(
            smsVerificationReceiver,
            filterSms,
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
            Context.RECEIVER_EXPORTED
        )
        // Each call adds a new observer, and the receiver is unregistered on ON_DESTROY. Calling
        // onCreate twice would register the same receiver twice.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                activity.unregisterReceiver(smsVerificationReceiver)
            }
        })
    }

    fun onCreate(onOtpReceive: (otp: String) -> Unit) {
        this.otpReceive = onOtpReceive
        registerSmsVerificationReceiver()
    }

    fun startSmsRetriever() {
        val client = SmsRetriever.getClient(activity)
        // The listeners below only log, so a failed start never reaches the OTP callback.
        val task = client.startSmsUserConsent(activity.getString(R.string.gid_sms_sender))
        task.addOnSuccessListener {
            GidLogger.d("SmsRetriever started successfully")
        }.addOnFailureListener {
            GidLogger.d("SmsRetriever start failed")
        }
    }
}
