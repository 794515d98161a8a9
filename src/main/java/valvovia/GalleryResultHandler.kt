/*
 * Routes results back into the gallery fragment. A successful activity result reports a completed
 * subscription payment to the gallery controller. A notification dialog's fragment result either
 * toggles notifications or opens the content screen for the result's data. The handler keeps no
 * state of its own and reaches everything through the fragment.
 */
package valvovia

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.presentationlayer.fragments.ContentNotificationDialog

class GalleryResultHandler(private val fragment: UniversalGalleryFragmentCompose) : ActivityResultCallback<ActivityResult>, FragmentResultListener {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.galleryController.onSuccessPaymentSubscription()
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The dialog puts its result under the result class's name; a bundle with neither is ignored.
        val result = BundleCompat.getSerializable(bundle, ContentNotificationDialog.Result.InfoClicked::class.java.name, ContentNotificationDialog.Result::class.java)
            ?: BundleCompat.getSerializable(bundle, ContentNotificationDialog.Result.SubscribeClicked::class.java.name, ContentNotificationDialog.Result::class.java)
            ?: return
        // A result whose data is null is dropped here, so neither branch runs for it.
        val data = result.data ?: return

        when (result) {
            is ContentNotificationDialog.Result.SubscribeClicked -> fragment.toggleNotifications()
            is ContentNotificationDialog.Result.InfoClicked -> fragment.appNavigator.openContentScreen(data)
        }
    }
}
