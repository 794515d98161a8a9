/*
 * Switches the profile tab's views into the loaded state and fills the title and authorization
 * texts from a DisplayText, with isProfileShown choosing whether the profile title or the login
 * texts appear.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.tabs

import android.view.View
import gpm.tnt_premier.databinding.ContentTabProfileBinding
import gpm.tnt_premier.features.account.objects.ProfileListEntity
import gpm.tnt_premier.handheld.presentationlayer.models.profile.DisplayText

private class ProfileFragmentHolderBindProfile(
    private val fragment: ProfileFragment,
    private val entity: ProfileListEntity?,
    private val isProfileShown: Boolean
) {

    /**
     * Casts the fragment's binder to ContentTabProfileBinding; the cast throws if the binder is of
     * another type.
     */
    fun bindProfile(text: DisplayText) = with(fragment.requireBinder() as ContentTabProfileBinding) {

        profilesWrapper.visibility = if (entity != null) View.VISIBLE else View.GONE
        profileError.visibility = View.GONE
        profileLoader.visibility = View.GONE
        editProfile.visibility = View.VISIBLE
        profileRecycler.visibility = View.VISIBLE

        title.text = entity?.current?.title
        // INVISIBLE rather than GONE keeps the title's space in the layout while it is hidden.
        title.visibility = if (isProfileShown) View.VISIBLE else View.INVISIBLE

        authorization.text = text.auth.login
        authorizationPrompt.text = text.auth.prompt

        authorization.visibility = if (isProfileShown) View.GONE else View.VISIBLE
        // The prompt shows only when no profile is shown and the prompt text set above is
        // non-empty, so an empty prompt stays GONE in either state.
        authorizationPrompt.visibility =
            when (isProfileShown || authorizationPrompt.length() <= 0) {
                true -> View.GONE
                false -> View.VISIBLE
            }
    }

}
