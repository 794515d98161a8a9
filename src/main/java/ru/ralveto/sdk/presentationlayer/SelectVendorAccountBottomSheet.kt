/*
 * Shows the vendor accounts fetched by GidSdk in the inherited account sheet and signs in with the
 * one the user picks. show skips everything when any bottom sheet is already in the activity, and
 * otherwise starts the asynchronous fetch. A fetch error goes straight to the callback, while a
 * result becomes the sheet's list of login names. Picking a name looks up its token and hands it
 * to GidSdk.authVendor, whose result reaches the caller's callback.
 */
package ru.ralveto.sdk.presentationlayer

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.OpenAuthToken

class SelectVendorAccountBottomSheet : SelectAccountBottomSheet() {

    private fun onVendorAccountsFetched(
        activity: AppCompatActivity,
        callback: (GidAccount?, Throwable?) -> Unit,
        accounts: Map<String, OpenAuthToken>?,
        reason: Throwable?
    ) {
        reason?.let {
            GidLogger.e("Failed to fetch vendor users", it)
            callback(null, it)
            return
        }
        // A null fetch without an error still opens the sheet with an empty list. An error is
        // logged and passed to the callback.
        showAccounts(accounts ?: mapOf(), activity, callback)
    }

    private fun showAccounts(tokenMap: Map<String, OpenAuthToken>, activity: AppCompatActivity, callback1: (GidAccount?, Throwable?) -> Unit) {
        // Rows show the map's keys in its iteration order, and the tokens stay in tokenMap, which
        // the listener below captures.
        data = Data.StringData(tokenMap.keys.toList())
        addOnVendorAnchorAccountSelectListener { selectVendorAccount(tokenMap, callback1, it) }
        show(activity.supportFragmentManager, TAG)
    }

    private fun selectVendorAccount(
        tokenMap: Map<String, OpenAuthToken>,
        callback: (GidAccount?, Throwable?) -> Unit,
        selectedAccountName: String?,
    ) {
        // A name that is null or absent from tokenMap does nothing, and the caller's callback is
        // not invoked for that pick.
        tokenMap[selectedAccountName]?.let { token ->
            selectedAccountName?.let { vendorLogin ->
                GidLogger.d("User $vendorLogin is selected")
                // Both values from authVendor are passed to the caller unchanged.
                GidSdk.authVendor(token) { account, throwable ->
                    invokeAccountCallback(callback, account, throwable)
                }
            }
        }
    }

    private fun invokeAccountCallback(
        callback: (GidAccount?, Throwable?) -> Unit,
        account: GidAccount?,
        throwable: Throwable?
    ) {
        callback(account, throwable)
    }

    fun show(
        activity: AppCompatActivity,
        callback: (GidAccount?, Throwable?) -> Unit
    ) {
        // Do not show if another bottom sheet is already displayed
        val existingFragment = activity.supportFragmentManager.fragments.find {
            it is BottomSheetDialogFragment
        }
        // This check runs before the fetch starts, not when its result arrives.
        if (existingFragment != null) return
        GidSdk.fetchVendorAccounts { accounts, reason ->
            onVendorAccountsFetched(activity, callback, accounts, reason)
        }
    }

    companion object {

        const val TAG = "SelectVendorAccountBottomSheet"
    }
}
