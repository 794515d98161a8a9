package valvovia

import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogSettingsPinRestoreBinding
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaIntent
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.SettingsPinRestoreDialog
import one.premier.features.pincode.presentation.components.INewPinCodeComponent
import one.premier.features.pincode.presentation.components.IPinSuccessComponent
import one.premier.features.pincode.presentation.components.IRequestOtpComponent
import one.premier.features.pincode.presentation.stores.RequestOtpStore
import one.premier.handheld.presentationlayer.components.NavigationSettingsPinRestoreComponent
import one.premier.handheld.presentationlayer.components.NewPinCodeComponentNew
import one.premier.handheld.presentationlayer.components.PinSuccessComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent

/**
 * Координатор слушателей компонентов восстановления PIN в диалоге настроек.
 * Соединяет события компонентов (новый PIN, OTP, капча, success) с контроллерами
 * и переключением экранов через ViewModel.
 *
 * @param dialog ссылка на диалог для доступа к ViewModel и лаунчеру капчи
 * @param binding binding макета диалога
 */
class PinRestoreListener(
    @JvmField val dialog: SettingsPinRestoreDialog,
    @JvmField val binding: DialogSettingsPinRestoreBinding,
) : IRequestOtpComponent.IListener,
    IPinSuccessComponent.IListener,
    INewPinCodeComponent.IListener {

    internal val navigationComponent by lazy {
        NavigationSettingsPinRestoreComponent(binding.viewFlipper, dialog.viewModel.navigationController)
    }

    val requestOtpComponent by lazy {
        RequestOtpComponent(binding.dialogPinEnterCode, dialog.viewModel.requestOtpController, this)
    }

    val newPinCodeComponent by lazy {
        NewPinCodeComponentNew(binding.dialogPinNewRestoreNew, dialog.viewModel.newPinController, this)
    }

    internal val pinSuccessComponent by lazy {
        PinSuccessComponent(binding.dialogPinSuccessChangeNew.root, R.id.pinSuccessChangeNewButton, this)
    }

    /** Обработчик клика на кнопку экрана успешной установки — закрывает диалог. */
    override fun onSuccessClick() {
        dialog.dismiss()
    }

    /** OTP код подтверждён: сохранить PIN и перейти на экран сброса кода. */
    override fun onOtpConfirmed() {
        // The new PIN is saved only here, after the OTP is confirmed, and before the screen
        // switches, so the code-reset screen opens with the save already started.
        dialog.viewModel.newPinController.savePin()
        dialog.viewModel.navigationController.openCodeResetScreen()
    }

    /** Новый PIN был успешно сохранён: перейти на экран успеха. */
    override fun newPinSetSuccess() {
        dialog.viewModel.navigationController.openSuccessScreen()
    }

    /** OTP готов — сообщить навигации о подтверждении PIN. */
    override fun onOtpReady() {
        // A ready OTP moves navigation to PIN confirmation without requesting or saving anything.
        dialog.viewModel.navigationController.onPinConfirmed()
    }

    /** Нужно открыть капчу — запустить Intent капчи через лаунчер диалога, если он есть. */
    override fun onCaptchaPending(state: RequestOtpStore.OtpState.CaptchaPending) {
        val intent = createCaptchaIntent(
            binding.root.context.packageName,
            state.phone,
            state.captchaId,
            state.captchaImageBase64,
        )
        // With no captcha launcher the captcha is never shown and nothing else reacts, so the OTP
        // request stays in CaptchaPending.
        dialog.captchaLauncher?.launch(intent)
    }

    /** Пользователь подтвердил ввод нового PIN — запросить отправку OTP. */
    override fun newPinConfirmed() {
        // Confirming the new PIN saves nothing yet. It only asks for an OTP, and the PIN is saved
        // later in onOtpConfirmed.
        dialog.viewModel.requestOtpController.requestOtp()
    }
}
