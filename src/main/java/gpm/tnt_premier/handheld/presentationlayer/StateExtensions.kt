/*
 * Turns a generic Fail, Pending or Success state into the matching top icon button state, with the
 * caller's icon, title and optional title colour on success.
 */
package gpm.tnt_premier.handheld.presentationlayer

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.uikit.presentationlayer.handlers.TopIconButtonBinder

fun States<*>.toTopIconButton(
    @DrawableRes iconResId: Int? = null,
    @StringRes titleResId: Int? = null,
    @ColorRes titleTintColor: Int? = null
): TopIconButtonBinder.States {
    // For Success, a null iconResId or titleResId makes the !! throw NullPointerException, so
    // callers must pass both whenever the state can be Success.
    return when (this) {
        is Fail -> TopIconButtonBinder.States.Error()
        is Pending -> TopIconButtonBinder.States.Pending()
        is Success -> TopIconButtonBinder.States.Success(
            iconResId!!,
            titleResId!!,
            titleColorResId = titleTintColor
        )
    }
}
