/*
 * Tells Moxy how to attach DebugMenuPresenter to DebugMenuFragment. getPresenterFields returns one
 * descriptor. Its bind method stores a presenter into the fragment, and providePresenter returns
 * the injected instance from that field.
 */
package gpm.tnt_premier.featureDebugMenu.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import gpm.tnt_premier.featureDebugMenu.presenters.DebugMenuPresenter

class DebugMenuFragmentPresentersBinder : PresenterBinder<DebugMenuFragment>() {

    override fun getPresenterFields(): List<PresenterField<DebugMenuFragment>> {
        val presenters: MutableList<PresenterField<DebugMenuFragment>> = ArrayList()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Describes the field named presenter as LOCAL, with a null tag and DebugMenuPresenter as its
     * class.
     */
    inner class presenterBinder : PresenterField<DebugMenuFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DebugMenuPresenter::class.java
    ) {
        override fun bind(target: DebugMenuFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed.
            target.presenter = (presenter as DebugMenuPresenter)
        }

        override fun providePresenter(target: DebugMenuFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
