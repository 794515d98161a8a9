package gpm.tnt_premier.handheld.presentationlayer.fragments.pincode

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogRequestPinCodeBinding
import gpm.tnt_premier.handheld.presentationlayer.models.RequestPinCodeViewModel
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.RequestPinCodeScreenArgs
import one.premier.base.navigation.results.RequestPinCodeScreenResult
import one.premier.base.navigation.utils.getScreenCancellationEvent
import one.premier.features.pincode.presentation.components.IPinSuccessComponent
import one.premier.features.pincode.presentation.stores.RequestPinCodeNavigationStore
import one.premier.features.pincode.presentation.stores.RequestPinCodeStore
import one.premier.handheld.presentationlayer.components.PinSuccessComponent
import one.premier.handheld.presentationlayer.components.RequestPinCodeNavigationComponent
import org.koin.java.KoinJavaComponent

/**
 * Asks for the adult PIN. The outcome goes to the parent under REQUEST_KEY (Success, or null when
 * the dialog was closed) and, for instances made with args, to the ScreenResultDispatcher.
 */
class RequestPinCodeDialog : AbstractTransformerDialog() {

    companion object {
        const val TAG = "RequestPinCodeDialog"
        const val REQUEST_KEY = "RequestPinCodeDialogRequestKey"
        private const val ARGS_KEY = "ARGS_KEY"

        fun newInstance(args: RequestPinCodeScreenArgs) = RequestPinCodeDialog().apply {
            arguments = bundleOf(ARGS_KEY to args)
        }
    }

    sealed class Result : Serializable {

        object Success : Result()

        object Reject : Result()
    }

    internal val viewModel: Lazy<RequestPinCodeViewModel> = viewModels()
    internal var result: Result? = null

    private var holder: Holder? = null
    private val dispatcher: ScreenResultDispatcher by KoinJavaComponent.getKoin().inject()
    private val errorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject()

    // Null for instances made with the no-argument constructor; they report only the fragment result.
    private val args: RequestPinCodeScreenArgs?
        get() = arguments?.let { BundleCompat.getSerializable(it, ARGS_KEY, RequestPinCodeScreenArgs::class.java) }

    override fun getDialogStyle(): Int = STYLE_NO_TITLE

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_request_pin_code, container, false)
        holder = Holder(DialogRequestPinCodeBinding.bind(view))
        if (savedInstanceState == null) {
            viewModel.value.navigationController.openRequestPinScreen()
        }
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as ComponentDialog).onBackPressedDispatcher.addCallback(this@RequestPinCodeDialog) {
                // A null state or any page other than OTP or success closes the dialog.
                when (viewModel.value.navigationController.currentState?.page) {
                    RequestPinCodeNavigationStore.OTP_SCREEN -> viewModel.value.navigationController.openRequestPinScreen()
                    RequestPinCodeNavigationStore.SUCCESS_SCREEN -> {
                        result = Result.Success
                        dismiss()
                    }
                    else -> dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args?.let { args ->
            dispatcher.getScreenCancellationEvent(args)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { dismiss() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        holder?.initialize(viewLifecycleOwner)

        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        holder = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to result))
        args?.let { args ->
            dispatcher.dispatch(RequestPinCodeScreenResult(result is Result.Success, args.identifier))
        }
    }

    internal inner class Holder(val binding: DialogRequestPinCodeBinding) : IPinSuccessComponent.IListener {

        private val navigationComponent by lazy {
            RequestPinCodeNavigationComponent(binding.viewFlipper, viewModel.value.navigationController)
        }

        // Wires the success screen's button to onSuccessClick; it has no state to observe.
        private val pinSuccessComponent =
            PinSuccessComponent(binding.dialogPinSuccessPinChange.root, R.id.pinSuccessChangeButton, this)

        fun initialize(lifecycleOwner: LifecycleOwner) {
            navigationComponent.initialize(lifecycleOwner)
            initRequestPin(lifecycleOwner)
        }

        override fun onSuccessClick() {
            result = Result.Success
            dismiss()
        }

        // The PIN screen: a full PIN is sent to the request controller; its success ends the dialog, and a
        // refusal shows the error and clears the cells for another try.
        private fun initRequestPin(lifecycleOwner: LifecycleOwner) = with(binding.dialogPinWarningWithPin) {
            val controller = viewModel.value.requestPinCodeController
            confirmBtn.isEnabled = false
            confirmBtn.setOnClickListener { controller.onConfirmPinClick(setPinView.text.toString()) }
            closeBtn.setOnClickListener { dismiss() }
            setPinView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val complete = s?.length == setPinView.itemCount
                    confirmBtn.isEnabled = complete
                    if (complete) {
                        setPinView.hideKeyboard()
                        confirmBtn.callOnClick()
                    }
                }
            })
            setPinView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                setPinView.hideKeyboard()
                if (setPinView.text?.length == setPinView.itemCount) confirmBtn.callOnClick()
                true
            }
            controller.state()
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach { state: RequestPinCodeStore.State ->
                    closeBtn.isVisible = state.isMainProfile
                    when (val request = state.state) {
                        is Pending -> confirmBtn.setPending(true)
                        is Success -> {
                            confirmBtn.setPending(false)
                            result = Result.Success
                            dismiss()
                        }
                        is Fail -> {
                            confirmBtn.setPending(false)
                            Toast.makeText(root.context, errorHandler.handleWithMessage(request.error, TAG), Toast.LENGTH_SHORT).show()
                            setPinView.setText(null)
                        }
                        else -> Unit
                    }
                }
                .launchIn(lifecycleOwner.lifecycleScope)
        }
    }
}
