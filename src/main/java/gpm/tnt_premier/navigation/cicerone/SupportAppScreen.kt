package gpm.tnt_premier.navigation.cicerone

import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.terrakok.cicerone.Screen

/**
 * Use this for one-off dialogs / activities
 *
 *
 * Extend this Screen and override 'getActivityIntent' or 'getFragment'
 */
abstract class SupportAppScreen : Screen() {
    /**
     * Each hook returns null by default, so a subclass overrides only the ones it needs.
     */
    open fun getDialog(): DialogFragment? {
        return null
    }

    open fun getActivityIntent(context: Context): Intent? {
        return null
    }

    open fun getFragment(): Fragment? {
        return null
    }
}
