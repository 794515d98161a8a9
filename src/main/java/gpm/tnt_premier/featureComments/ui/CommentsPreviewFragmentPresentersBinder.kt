/*
 * Connects CommentsPreviewFragment's presenter field to the presenter binding machinery.
 * getPresenterFields reports a single LOCAL field named "presenter". Its providePresenter hands
 * over the fragment's injected instance, and its bind writes the stored presenter back into the
 * fragment.
 */
package gpm.tnt_premier.featureComments.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import gpm.tnt_premier.featureComments.presenters.CommentsPreviewPresenter

internal class `CommentsPreviewFragment$$PresentersBinder` : PresenterBinder<CommentsPreviewFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CommentsPreviewFragment>> {
        // The returned list is new on each call and holds exactly one entry.
        val presenterFields = ArrayList<PresenterField<CommentsPreviewFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields

    }

    inner class presenterBinder : PresenterField<CommentsPreviewFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CommentsPreviewPresenter::class.java
    ) {
        override fun bind(target: CommentsPreviewFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or is not a CommentsPreviewPresenter.
            target.presenter = presenter as CommentsPreviewPresenter
        }

        override fun providePresenter(delegateTarget: CommentsPreviewFragment): MvpPresenter<*> {
            // Reads the lateinit field, so injection must have run before this is called.
            return delegateTarget.presenter
        }
    }
}
