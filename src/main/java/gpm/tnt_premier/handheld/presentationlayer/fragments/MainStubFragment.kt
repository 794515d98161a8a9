/*
 * Covers the main stub with a processing view while the activity-scoped MainViewModel loads the
 * profile config. The view starts pending, hides once the config arrives and shows the error on
 * failure. Its error handler is injected from Koin by a named qualifier. A retry action asks the
 * model to update the config, and a downloads action opens the downloads screen. Because the model
 * comes from activityViewModels, this fragment shares config state with other fragments in the
 * same activity.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.misc.collectState
import gpm.tnt_premier.databinding.ContentMainStubBinding
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.errors.models.ErrorActionTags
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class MainStubFragment : AbstractViewBindingFragment<ContentMainStubBinding>() {

    companion object {
        fun newInstance(): MainStubFragment {
            return MainStubFragment()
        }

        const val TAG = "MainStubFragment"
    }

    /**
     * Resolved lazily on first use, by the named qualifier rather than by type alone.
     */
    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    /**
     * Activity-scoped, so the config state outlives this fragment and is shared with the
     * activity's other fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun createViewBinder(inflater: LayoutInflater): ContentMainStubBinding {
        return ContentMainStubBinding.inflate(inflater)
    }

    fun getViewModel(): MainViewModel {
        return mainViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binder = this.requireBinder()
        binder.processingView.apply {
            // Retry from the error view asks the activity-scoped model for the config again; its
            // downloads action opens the downloads screen.
            setErrorHandlerWithCallback(handler = this@MainStubFragment.errorHandler, callback = {
                when (it.tag) {
                    ErrorActionTags.RETRY -> getViewModel().updateConfig()
                    ErrorActionTags.DOWNLOADS -> startActivity(DownloadsActivity.newIntent(requireContext()))
                }
            })
            // Set before collecting so progress shows until the first state arrives.
            pending()
        }
        // Each emitted state drives the processing view: pending leaves it as it is, success hides
        // it, and a failure shows the error with its action buttons.
        collectState(mainViewModel.profileConfig()) { state ->
            when (state) {
                is Pending -> {
                    // wait
                }

                is Success -> {
                    binder.processingView.hide()
                }

                is Fail -> {
                    binder.processingView.message(state.error)
                }
            }
        }
    }
}
