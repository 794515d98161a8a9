/*
 * Android service that hands the system the binder of a newly created account authenticator on
 * each bind.
 */
package ru.ralveto.sdk.anchor.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.ralveto.sdk.account.GidAccountAuthenticator

internal class GidAuthenticatorService : Service() {
   override fun onBind(intent: Intent?): IBinder? = GidAccountAuthenticator(this).iBinder
}
