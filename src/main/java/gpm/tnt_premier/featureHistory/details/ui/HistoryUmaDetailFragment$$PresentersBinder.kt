/*
 * Tells the Moxy MVP library how to supply the fragment's single presenter and attach it.
 * getPresenterFields returns one field descriptor, which gets the instance from the fragment's
 * providePresenter and writes it back into umaDetailPresenter.
 */
package gpm.tnt_premier.featureHistory.details.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureHistory.details.presenters.HistoryUmaDetailPresenter

class `HistoryUmaDetailFragment$$PresentersBinder` : PresenterBinder<HistoryUmaDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<HistoryUmaDetailFragment>> = mutableListOf(
        umaDetailPresenterBinder()
    )

    /**
     * Declares umaDetailPresenter as a LOCAL presenter with no custom tag, and says which
     * presenter class it holds.
     */
    inner class umaDetailPresenterBinder : PresenterField<HistoryUmaDetailFragment>(
        "umaDetailPresenter",
        PresenterType.LOCAL,
        null,
        HistoryUmaDetailPresenter::class.java
    ) {

        override fun bind(target: HistoryUmaDetailFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if the library passes null or any other presenter type.
            target.umaDetailPresenter = presenter as HistoryUmaDetailPresenter
        }

        override fun providePresenter(delegateTarget: HistoryUmaDetailFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
