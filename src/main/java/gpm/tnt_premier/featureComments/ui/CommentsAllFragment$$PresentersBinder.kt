/*
 * Registers the fragment's one presenter field with the MVP library. providePresenter hands over
 * whatever the fragment's presenter property already holds, and bind writes the library's stored
 * instance back into that property.
 */
package gpm.tnt_premier.featureComments.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureComments.presenters.CommentsAllPresenter

public class `CommentsAllFragment$$PresentersBinder` : PresenterBinder<CommentsAllFragment>() {
    /**
     * generated
     */
    override fun getPresenterFields(): MutableList<PresenterField<CommentsAllFragment>> {
        val presenters = ArrayList<PresenterField<CommentsAllFragment>>()
        presenters.add(
            presenterBinder()
        )
        return presenters
    }

    /**
     * generated
     */
    inner class presenterBinder :
        PresenterField<CommentsAllFragment>(
            "presenter", PresenterType.LOCAL, null,
            CommentsAllPresenter::class.java) {

        override fun bind(target: CommentsAllFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any other presenter type.
            target.presenter = presenter as gpm.tnt_premier.featureComments.presenters.CommentsAllPresenter
        }

        override fun providePresenter(delegateProvider: CommentsAllFragment): MvpPresenter<*> {
            // Reads a lateinit property, so injection must run before the library asks for the
            // presenter.
            return delegateProvider.presenter
        }
    }
}
