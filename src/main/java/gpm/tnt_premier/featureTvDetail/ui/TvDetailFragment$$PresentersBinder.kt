/*
 * Connects the Moxy delegate to TvDetailFragment's single `presenter` field. It registers one
 * LOCAL presenter with no tag, of type TvDetailPresenter. It gets the instance from the fragment's
 * providePresenter and assigns it back into the fragment field once Moxy binds it.
 */
package gpm.tnt_premier.featureTvDetail.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureTvDetail.presenters.TvDetailPresenter

class `TvDetailFragment$$PresentersBinder` : PresenterBinder<TvDetailFragment>() {
    /**
     * Returns a fresh list whose only entry describes the `presenter` field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<TvDetailFragment>> {
        val presenters = mutableListOf<PresenterField<TvDetailFragment>>()
        presenters += presenterBinder()
        return presenters
    }

    inner class presenterBinder : PresenterField<TvDetailFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TvDetailPresenter::class.java
    ) {
        override fun bind(
            target: TvDetailFragment,
            presenter: MvpPresenter<*>
        ) {
            // An unchecked cast: if Moxy passes any other presenter type, this throws
            // ClassCastException.
            target.presenter = presenter as TvDetailPresenter
        }

        override fun providePresenter(
            delegateTarget: TvDetailFragment
        ): TvDetailPresenter {
            // The fragment supplies the instance that was already injected into its own
            // `presenter` field, so Moxy stores that same object.
            return delegateTarget.providePresenter()
        }

    }
}
