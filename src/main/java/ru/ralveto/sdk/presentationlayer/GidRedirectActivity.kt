/*
 * Receives a redirect intent and at once forwards its data URI to GidInternalAuthActivity under
 * the redirect action. If that activity returns RESULT_CANCELED, the same URI is sent as a local
 * broadcast, and this activity stays open until a DESTROY_ACTION local broadcast makes it finish.
 * onDestroy unregisters that receiver.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * CHROME TAB
 */
class GidRedirectActivity : AppCompatActivity() {
    companion object {
        const val CUSTOM_TAB_REDIRECT_REQUEST_CODE = 2
        val CUSTOM_TAB_REDIRECT_ACTION = "ru.ralveto.sdk.presentationlayer.GidRedirectActivity.ACTION_CUSTOM_TAB_REDIRECT"
        val DESTROY_ACTION = "ru.ralveto.sdk.presentationlayer.GidRedirectActivity.ACTION_DESTROY"
    }

    private var closeReceiver: BroadcastReceiver? = null

    /**
     * The request code is not checked and only RESULT_CANCELED is handled; intent.data below is
     * this activity's own redirect URI, not the data parameter.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_CANCELED -> {
                LocalBroadcastManager.getInstance(this).sendBroadcast(
                    Intent(CUSTOM_TAB_REDIRECT_ACTION)
                        .putExtra("ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_DATA", intent.data)
                )
                // Kept in a field so onDestroy can unregister it.
                closeReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        finish()
                    }
                }
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(closeReceiver!!, IntentFilter(DESTROY_ACTION))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityForResult(
            Intent(this, GidInternalAuthActivity::class.java).apply {
                action = CUSTOM_TAB_REDIRECT_ACTION
                data = intent.data
                // CLEAR_TOP with SINGLE_TOP makes an existing GidInternalAuthActivity in the task
                // receive the intent instead of a new one being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            },
            CUSTOM_TAB_REDIRECT_REQUEST_CODE
        )
    }

    override fun onDestroy() {
        closeReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        super.onDestroy()
    }
}
