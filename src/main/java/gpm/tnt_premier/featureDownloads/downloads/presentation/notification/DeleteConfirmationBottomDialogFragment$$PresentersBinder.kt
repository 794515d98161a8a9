/*
 * Tells Moxy how to fill the `presenter` field of DeleteConfirmationBottomDialogFragment: it
 * exposes one PresenterField, asks the fragment to create the presenter, and writes the result
 * back into that field.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

open class `DeleteConfirmationBottomDialogFragment$$PresentersBinder` :
    PresenterBinder<DeleteConfirmationBottomDialogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<DeleteConfirmationBottomDialogFragment>> {
        val presenterFields = ArrayList<PresenterField<DeleteConfirmationBottomDialogFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * LOCAL with a null tag scopes the DeleteConfirmationPresenter to this fragment's delegate
     * rather than sharing it between screens.
     */
    inner class presenterBinder : PresenterField<DeleteConfirmationBottomDialogFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DeleteConfirmationPresenter::class.java
    ) {
        override fun bind(
            target: DeleteConfirmationBottomDialogFragment, presenter: MvpPresenter<*>
        ) {
            // The cast relies on the field being declared with DeleteConfirmationPresenter as its
            // class.
            target.presenter = presenter as DeleteConfirmationPresenter
        }

        override fun providePresenter(delegated: DeleteConfirmationBottomDialogFragment): MvpPresenter<*> {
            // Creation is handed to the fragment's @ProvidePresenter method, which returns its
            // injected instance rather than building a new one.
            return delegated.providePresenter()
        }
    }
}
