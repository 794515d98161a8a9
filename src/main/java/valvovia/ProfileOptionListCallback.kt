/*
 * Two callbacks for the profile option list: an error action reloads the profile config through
 * the controller, and a click wraps the item in a ProfileOptionClick event for the template's
 * listener.
 */
package valvovia

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import one.premier.features.profile.presentation.objects.ProfileItem
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileOptionListTemplate
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

public class ProfileOptionListCallback(val template: ProfileOptionListTemplate) : Function1<ErrorAction, Unit> {

    /**
     * The action itself is ignored, so every error action leads to the same reload.
     */
    override fun invoke(action: ErrorAction) {
        template.controller.getProfileConfig()
    }
}

public class ProfileOptionClickCallback(val template: ProfileOptionListTemplate) : Function1<ProfileItem, Unit> {

    override fun invoke(item: ProfileItem) {
        val listener = template.listener
        val event = ProfileFragmentCompose.ProfileEvent.ProfileOptionClick(item)
        listener.invoke(event, template.navController)
    }
}
