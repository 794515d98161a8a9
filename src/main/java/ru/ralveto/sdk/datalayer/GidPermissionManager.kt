/*
 * Asks the user, once per instance, for a set of runtime permissions chosen by API level plus any
 * that callers add. requestPermissions first checks whether all of them are granted. If the
 * platform says a rationale is due for one, it shows a dialog that requests only that permission;
 * otherwise it launches a single request for the whole list. Both result launchers only log the
 * outcomes. The launchers are registered in the constructor, so the instance must be created
 * before the activity is started, as the Activity Result API requires.
 */
package ru.ralveto.sdk.datalayer

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import ru.ralveto.sdk.R
import ru.ralveto.sdk.log.GidLogger

class GidPermissionManager(private val activity: AppCompatActivity) {

    private val requestPermissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        GidLogger.d("Permission is granted: $isGranted")
    }

    private val requestMultiplyPermissionsLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        result.keys.forEach { key ->
            GidLogger.d("Permission $key is granted: ${result[key]}")
        }
    }

    private var permissionsWasRequested = false

    /**
     * QUERY_ALL_PACKAGES is added on API 30 and above, and the two storage permissions only below
     * API 33.
     */
    private val permissions = mutableListOf<String>().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            add(Manifest.permission.QUERY_ALL_PACKAGES)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Stops at the first permission that is not granted. An empty list counts as all granted.
     */
    private fun checkPermissions(): Boolean {
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(activity, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun getPermissionDialogMessage(permission: String): Int =
        when (permission) {
            Manifest.permission.GET_ACCOUNTS -> R.string.caption_no_account_permission_dialog_message
            else -> R.string.caption_no_permission_dialog_message
        }

    private fun requestPermissionsRationale(): Boolean {

        // Only the first permission that needs a rationale gets a dialog. Cancel closes the dialog
        // without requesting anything.
        permissions.forEach { permission ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                AlertDialog.Builder(activity).apply {
                    setMessage(getPermissionDialogMessage(permission))
                    setPositiveButton(R.string.caption_permission_dialog_allow_button) { _, _ ->
                        requestPermissionLauncher.launch(permission)
                    }
                    setNegativeButton(R.string.caption_permission_dialog_cancel_button) { dialog, _ ->
                        dialog.cancel()
                    }
                    show()
                }
                return true
            }
        }

        return false
    }

    private fun shouldRequestPermissions(): Boolean = !permissionsWasRequested

    /**
     * Skips names already in the list. These must be added before requestPermissions is called to
     * be included in the request.
     */
    fun addPermissions(requiredPermissions: List<String>) {
        requiredPermissions.forEach { permission ->
            if (!this@GidPermissionManager.permissions.contains(permission)) {
                this@GidPermissionManager.permissions.add(permission)
            }
        }
    }

    fun requestPermissions() {

        if (!shouldRequestPermissions()) return

        when {
            checkPermissions() -> {
                GidLogger.d("All required permissions granted")
            }
            requestPermissionsRationale() -> {
                GidLogger.d("All required permissions granted")
            }
            else -> {
                requestMultiplyPermissionsLauncher.launch(permissions.toTypedArray())
            }
        }
        // Set on every path, so a later call does nothing even if permissions were denied.
        permissionsWasRequested = true
    }

}
