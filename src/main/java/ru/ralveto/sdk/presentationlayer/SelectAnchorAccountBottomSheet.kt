/*
 * Shows the account sheet for anchor accounts and starts anchor sign-in for the account the user
 * picks. show refuses to open when the activity already holds any BottomSheetDialogFragment.
 * Otherwise it sets the users, the scopes and a listener. The listener resolves the chosen
 * account's anchor app, stores a wait flag and launches the auth intent through the caller's
 * launcher.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.OnAnchorAccountSelectListener
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConsentScopes
import ru.ralveto.sdk.objects.GidUser

internal class SelectAnchorAccountBottomSheet : SelectAccountBottomSheet() {

    /**
     * Opened lazily, on the first selection that finds an anchor app.
     */
    private val preferences by lazy {
        PrefsFactory.getOrCreate("GidSdkPreferences")
    }

    private fun showAccounts(
        accounts: List<GidUser>,
        gidAnchorAuthLauncher: ActivityResultLauncher<Intent>,
        activity: AppCompatActivity,
        consentScopes: GidConsentScopes
    ) {
        data = Data.GidUserData(accounts)
        scopes = consentScopes
        addOnAnchorAccountSelectListener(OnAnchorAccountSelectListener { selectedAccount ->
            val app = selectedAccount?.anchorApp
            // A null selection (from cancel or the add-user button) or an account without an
            // anchor app ends here, so nothing is launched.
            if (selectedAccount == null || app == null) return@OnAnchorAccountSelectListener
            GidLogger.d("User $selectedAccount selected")

            GidSdk.getAnchorForAccount(app, selectedAccount.name) { anchorApp, _ ->
                if (anchorApp != null) {
                    // The flag is written before the launch, so it is already stored when the auth
                    // flow starts.
                    preferences.edit { putBoolean("wait_for_anchor_auth", true) }

                    gidAnchorAuthLauncher.launch(GidSdk.createAnchorAuthIntent(anchorApp))
                } else {
                    GidLogger.d("AnchorApp not found")
                }
            }
        })

        show(activity.supportFragmentManager, TAG)
    }

    fun show(
        gidAnchorAuthLauncher: ActivityResultLauncher<Intent>,
        activity: AppCompatActivity,
        users: List<GidUser>,
        consentScopes: GidConsentScopes
    ) {
        // This return exits show itself, so a second sheet is never stacked over an existing one.
        activity.supportFragmentManager.fragments.forEach {
            if (it is BottomSheetDialogFragment) {
                return
            }
        }
        showAccounts(users, gidAnchorAuthLauncher, activity, consentScopes)
    }

    companion object {
        const val TAG = "SelectAnchorAccountBottomSheet"
    }
}
