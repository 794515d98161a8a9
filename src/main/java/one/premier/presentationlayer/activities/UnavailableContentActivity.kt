/*
 * Shows UnavailableContentFragment and decides what back does. The launch intent may carry an
 * UnavailableContentData parcel under "EXTRAS.PARAMS". It is read lazily, handed unchanged to the
 * fragment under the same key, and checked again on back. There, restartOnNegative replaces the
 * normal back with a Restart action sent through the activity's own navigation handler, which it
 * also exposes as a NavigationHandlerOwner.
 */
package one.premier.presentationlayer.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivityContainerBinding
import valvovia.navactions.NavigationAction
import valvovia.navhandler.ActivityNavigationHandler
import valvovia.navigation.NavigationHandler
import valvovia.navigation.NavigationHandlerOwner
import valvovia.screens.UnavailableContentFragment

class UnavailableContentActivity : BaseBindingActivity<ActivityContainerBinding>(), NavigationHandlerOwner {

    /**
     * Both flags travel as ints, 1 for true and 0 for false. createFromParcel must read them in
     * the same order they are written, or the two values swap.
     */
    class UnavailableContentData(val restartOnNegative: Boolean, val isWatchByAgeRestricted: Boolean = false) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if(restartOnNegative) 1 else 0)
            dest.writeInt(if(isWatchByAgeRestricted) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnavailableContentData> = object : Parcelable.Creator<UnavailableContentData> {
                override fun createFromParcel(parcel: Parcel): UnavailableContentData {
                    // Any non-zero int reads back as true.
                    return UnavailableContentData(parcel.readInt() != 0,parcel.readInt() != 0)
                }
                override fun newArray(size: Int): Array<UnavailableContentData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * This is null when the intent has no such extra. In that case back behaves normally and the
     * fragment receives a null params value.
     */
    private val contentData: UnavailableContentData? by lazy {
        IntentCompat.getParcelableExtra(intent, "EXTRAS.PARAMS", UnavailableContentData::class.java)
    }
    private val navigationHandler = ActivityNavigationHandler(this)

    override fun getNavigationHandler(): NavigationHandler = navigationHandler

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // When restartOnNegative is true, the super call is skipped on purpose, so back yields
        // only the Restart action and does not finish the activity itself.
        if (contentData?.restartOnNegative == true) {
            val action = NavigationAction.Restart()
            navigationHandler.navigate(action)
            return
        }
        super.onBackPressed()
    }

    companion object

    override fun createBinding(inflater: LayoutInflater) = ActivityContainerBinding.inflate(inflater)

    override fun setupContent(savedInstanceState: Bundle?) {
        // The fragment is added only on first creation, since a recreated activity gets its
        // fragment back from the fragment manager.
        if (savedInstanceState == null) {

            val params = contentData

            val fragment = UnavailableContentFragment(null).apply {
                arguments = bundleOf("EXTRAS.PARAMS" to params)
            }

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }
}
