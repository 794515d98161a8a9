package ru.ralveto.sdk.presentationlayer

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.auth.AuthTabIntent

/**
 * Provides logic for launching authentication tabs using registerActivityResultLauncher().
 *
 * @param activity The AppCompatActivity instance used to register the activity result launcher.
 */
public class AuthTabLauncherProvider(val activity: AppCompatActivity) {

    /**
     * Creates and registers an activity result launcher for authentication tabs.
     *
     * @param onResult Callback that is invoked when the authentication tab returns a result.
     * @return ActivityResultLauncher for launching the authentication tab intent.
     */
    public fun createAuthTabLauncher(onResult: (AuthTabIntent.AuthResult) -> Unit): ActivityResultLauncher<Intent> {
        // Registration follows the Activity Result API rule: call it before the activity reaches
        // STARTED, such as in onCreate, or it throws IllegalStateException.
        return AuthTabIntent.registerActivityResultLauncher(activity) { result -> onResult(result) }
    }

    /**
     * Helper method to retrieve the result URI from the authentication result.
     *
     * @param result The AuthResult received from the authentication tab.
     * @return The Uri of the result if available, null otherwise.
     */
    public fun getResultUri(result: AuthTabIntent.AuthResult): Uri? {
        // Null unless the tab finished on a redirect, for example when the user closed it.
        return result.resultUri
    }
}
