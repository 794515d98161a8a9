package one.premier.video.presentationlayer.contentcard.actions

/**
 * TV-only actions. Because they are still ContentCardAction instances, handlers of the base type
 * receive them too.
 */
internal sealed class ContentCardActionTv : ContentCardAction() {

    data class SetPriceText(val price: String?) : ContentCardActionTv()

    data class CopyrightHolderLogoVisibility(
        val isVisible: Boolean,
    ) : ContentCardActionTv()
}
