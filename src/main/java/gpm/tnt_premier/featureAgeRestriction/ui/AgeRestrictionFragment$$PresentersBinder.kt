/*
 * Tells MVP how to fill AgeRestrictionFragment.presenter. It is one LOCAL field without a tag; its
 * instance comes from the fragment's providePresenter, and bind writes it back.
 */
package gpm.tnt_premier.featureAgeRestriction.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter

open class `AgeRestrictionFragment$$PresentersBinder` : PresenterBinder<AgeRestrictionFragment>() {
    inner class presenterBinder : PresenterField<AgeRestrictionFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            AgeRestrictionPresenter::class.java) {
        override fun bind(target: AgeRestrictionFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter having been built for AgeRestrictionPresenter,
            // which is the class given above.
            target.presenter = presenter as AgeRestrictionPresenter
        }

        override fun providePresenter(delegateTarget: AgeRestrictionFragment): MvpPresenter<*> {
            // This returns the fragment's injected presenter, so injection must come first.
            // Otherwise the lateinit read throws.
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<AgeRestrictionFragment>> {
        return mutableListOf<PresenterField<AgeRestrictionFragment>>(presenterBinder())
    }
}
