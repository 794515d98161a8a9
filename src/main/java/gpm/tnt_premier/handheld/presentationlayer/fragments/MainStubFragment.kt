package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import gpm.premier.component.presentationlayer.misc.collectState
import gpm.tnt_premier.databinding.ContentMainStubBinding
import gpm.tnt_premier.handheld.presentationlayer.models.MainViewModel
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class MainStubFragment : AbstractViewBindingFragment<ContentMainStubBinding>() {

    companion object {
        fun newInstance(): MainStubFragment {
            return MainStubFragment()
        }

        const val TAG = "MainStubFragment"
    }

    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    /**
     * Scoped to the activity, so the model is shared with other fragments of the same activity.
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
            // Retry from the error view calls profileConfig() again on the activity-scoped model.
            setErrorHandlerWithCallback(error = errorHandler, callback = { getViewModel().profileConfig() })
            // Shows the pending state until the first result arrives. Later Pending emissions
            // leave the view as it is.
            pending()
        }
        collectState(mainViewModel.profileConfig()) { state ->
            when (state) {
                is VmState.Pending -> {
                    // wait
                }

                is VmState.Success -> {
                    binder.processingView.success()
                    // The id is stored only for anonymous users. Any other user type stores an
                    // empty string, which replaces an earlier anonymous id.
                    val isAnonymously =
                        if (PremierUtils.UT_ANONYMOUS == state.value.data.info.ut) state.value.data.info.ui else ""
                    AccountPreferences.setIsAnonymouslyUserId(isAnonymously)
                }

                is VmState.Error -> {
                    binder.processingView.error(state.data)
                }
            }
        }
    }
}
