package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner

import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.databinding.DialogRemoveAccountBinding
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.RemoveAccountViewModel
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.features.remove_account.presentationlayer.components.IRemoveAccountComponent
import one.premier.features.remove_account.presentationlayer.components.IRemoveAccountInfoComponent
import one.premier.handheld.presentationlayer.components.RemoveAccountComponent
import one.premier.handheld.presentationlayer.components.RemoveAccountInfoComponent

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Диалог удаления аккаунта.
 *
 * Точка входа в экраны "Удаление аккаунта" с добавлением возможности
 * обработать результаты удаления аккаунта.
 *
 * @param onDeleteClick Коллбэк при удалении аккаунта.
 */
class RemoveAccountDialog(
    private val onDeleteClick: () -> Unit,
) : AbstractTransformerDialog() {

    companion object {
        const val INFO_SCREEN = 1

        const val TAG = "RemoveAccountDialog"

        const val KEY_NAV_TO_AUTH = "NAV_TO_AUTH"
        const val KEY_NAV_BACK_TO_MAIN = "NAV_BACK_TO_MAIN"
    }

    /**
     * Assigned in onCreateContent; the lazy holder and both lazy components read it, so none of
     * them may be touched before the view is inflated.
     */
    internal lateinit var binding: DialogRemoveAccountBinding
    /**
     * Lazy so that binding is read only at first use, in onViewCreated; reading it before
     * onCreateContent assigns binding would throw.
     */
    private val holder = lazy { Holder(view = binding.root) }
    /**
     * Koin inject returns a Lazy, so the named handler is resolved only when the remove component
     * is built and calls errorHandler.value.
     */
    internal val errorHandler = KoinJavaComponent.getKoin().inject<IErrorHandler>(qualifier = named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    internal val credentialHolder = KoinJavaComponent.getKoin().inject<CredentialHolder>()
    internal val removeAccountViewModel: RemoveAccountViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()
    /**
     * Starts empty. Each navigate method replaces it with a single true flag, and onDismiss
     * forwards it as the fragment result.
     */
    private var resultBundle: Bundle = bundleOf()

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_remove_account, container, false)
        binding = DialogRemoveAccountBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        holder.value.initialize(lifecycleOwner = viewLifecycleOwner)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A result is posted when a navigation flag was set, or when the info screen is showing
        // even with an empty bundle. Closing on any other screen with nothing set posts nothing.
        if (!resultBundle.isEmpty() || holder.value.viewFlipper.displayedChild == INFO_SCREEN) {
            setFragmentResult(requestKey = TAG, result = resultBundle)
        }

        super.onDismiss(dialog)
    }

    // Switches the flipper only when the requested screen is not already shown
    private fun moveToScreen(screen: Int) {
        if (holder.value.viewFlipper.displayedChild == screen) return
        holder.value.viewFlipper.displayedChild = screen
    }

    /**
     * Listens to both screen components and turns their callbacks into a result bundle, a
     * dismissal, or a screen switch.
     */
    inner class Holder(
        val view: View,
    ) : IRemoveAccountComponent.IListener, IRemoveAccountInfoComponent.IListener {

        /**
         * The flipper holds the remove screen and the info screen. INFO_SCREEN is used as its
         * child index.
         */
        val viewFlipper: ViewFlipper by lazy { view.findViewById<ViewFlipper>(R.id.viewFlipper) }

        /**
         * Built on first use in initialize. It gets this Holder as its listener and the controller
         * owned by removeAccountViewModel.
         */
        private val removeAccountComponent = lazy {
            RemoveAccountComponent(
                binding = binding.screenRemove,
                errorHandler = errorHandler.value,
                credentialHolder = credentialHolder.value,
                listener = this,
                controller = removeAccountViewModel.removeController,
            )
        }

        private val removeAccountInfoComponent = lazy {
            RemoveAccountInfoComponent(
                binding = binding.screenInfo,
                listener = this,
                controller = removeAccountViewModel.infoController,
            )
        }

        /**
         * Both components are created and bound to the same view lifecycle here, remove screen
         * first.
         */
        fun initialize(lifecycleOwner: LifecycleOwner) {
            removeAccountComponent.value.initialize(lifecycleOwner = lifecycleOwner)
            removeAccountInfoComponent.value.initialize(lifecycleOwner = lifecycleOwner)
        }

        /**
         * The result is set before dismissing, so onDismiss sees a non-empty bundle and posts it
         * under TAG.
         */
        override fun navigateToAuth() {
            resultBundle = bundleOf(
                KEY_NAV_TO_AUTH to true,
            )
            dismissAllowingStateLoss()
        }

        /**
         * Same flow as navigateToAuth, but the result carries KEY_NAV_BACK_TO_MAIN instead.
         */
        override fun navigateToMain() {
            resultBundle = bundleOf(
                KEY_NAV_BACK_TO_MAIN to true,
            )
            dismissAllowingStateLoss()
        }

        /**
         * Leaves resultBundle unchanged. A result is posted only if the info screen is showing.
         */
        override fun onCancel() {
            dismissAllowingStateLoss()
        }

        /**
         * The external callback runs first, then logout, then the switch to the info screen. Any
         * dismissal after that posts a result, even an empty one.
         */
        override fun onSuccess() {
            onDeleteClick.invoke()

            accountViewModel.logout()

            moveToScreen(INFO_SCREEN)
        }
    }
}
