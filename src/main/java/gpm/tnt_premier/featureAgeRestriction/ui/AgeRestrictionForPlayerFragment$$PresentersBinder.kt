/*
 * Tells MVP how to fill AgeRestrictionForPlayerFragment.presenter. It is one LOCAL field with no
 * tag; its instance comes from the fragment's providePresenter, and bind assigns it back to the
 * field.
 */
package gpm.tnt_premier.featureAgeRestriction.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter

open class `AgeRestrictionForPlayerFragment$$PresentersBinder` : PresenterBinder<AgeRestrictionForPlayerFragment>() {
    inner class presenterBinder : PresenterField<AgeRestrictionForPlayerFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            AgeRestrictionPresenter::class.java) {
        override fun bind(target: AgeRestrictionForPlayerFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter was created for this field's AgeRestrictionPresenter
            // class.
            target.presenter = presenter as AgeRestrictionPresenter
        }

        override fun providePresenter(delegateTarget: AgeRestrictionForPlayerFragment): MvpPresenter<*> {
            // The fragment returns its injected presenter, so injection must happen before MVP
            // asks. Otherwise reading the lateinit field throws.
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<AgeRestrictionForPlayerFragment>> {
        return mutableListOf<PresenterField<AgeRestrictionForPlayerFragment>>(presenterBinder())
    }
}
