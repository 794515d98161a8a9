/*
 * Uses BaseProfileAdapter as it is, with item_profile as the row layout. If no current profile is
 * passed in, no row gets the highlight background.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.profile

import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Profile

import one.premier.feature.image.loader.ImageLoaderFeature

class ProfileAdapter(
    profiles: List<Profile>,
    imageLoaderFeature: ImageLoaderFeature,
    listener: BaseProfileAdapter.OnProfileSelectListener,
    currentProfile: Profile? = null
    ) : BaseProfileAdapter(profiles, imageLoaderFeature, listener, currentProfile) {

    override fun getLayoutId(): Int = R.layout.item_profile
}
