/*
 * Shows a captcha image, collects the code the user types and sends it through CaptchaViewModel
 * for sign-in, then returns the outcome to the calling activity. onCreate picks a phone or TV
 * layout, applies branding, and starts collecting the view model's state flow. Each state emitted
 * by that flow goes to applyCaptchaState, which either redraws the screen or pushes a follow-up
 * state. For example, InitialState becomes MessagesAreNotShown, and a request error becomes either
 * a throttling or a plain error state. A successful sign-in finishes with RESULT_OK and an intent
 * carrying the sign-in info, while cancelling sets RESULT_CANCELED.
 */
package ru.ralveto.sdk.lite.presentationlayer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import kotlinx.coroutines.launch

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.applyTheme
import ru.ralveto.sdk.businesslayer.FooterLinksOpenMode
import ru.ralveto.sdk.businesslayer.LinksLauncher
import ru.ralveto.sdk.businesslayer.LinksUriFactory
import ru.ralveto.sdk.datalayer.BrandingProvider
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.exceptions.GidException
import ru.ralveto.sdk.lite.R
import ru.ralveto.sdk.lite.presentationlayer.tvfooterdialog.CustomDialogFragment
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.Branding
import ru.ralveto.sdk.objects.CaptchaInfo
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.GidCustomColors
import ru.ralveto.sdk.objects.SignInOtpInfo
import ru.ralveto.sdk.presentationlayer.CustomTheme

class GidCaptchaActivity : AppCompatActivity() {

    /**
     * Only set in applyBranding, and only when the branding has custom colors, so it stays null
     * otherwise.
     */
    internal var customTheme: CustomTheme? = null
    private val captchaViewModel: CaptchaViewModel by viewModels()
    /**
     * Both handlers take this activity and are created on first use, which happens after
     * setContentView in onCreate.
     */
    private val captchaErrorHandler: CaptchaErrorHandler by lazy { CaptchaErrorHandler(this) }
    internal val captchaEditTextHandler: CaptchaEditTextHandler by lazy { CaptchaEditTextHandler(this) }
    private val imManager: InputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    /**
     * All view lookups are lazy and must first be read after setContentView. Otherwise
     * findViewById returns null into a non-null type and throws.
     */
    private val captchaTvLayout: LinearLayoutCompat by lazy { findViewById(R.id.captcha_tv_layout) }
    val enterTheCodeLayout: TextInputLayout by lazy { findViewById(R.id.enter_the_code_layout) }
    val enterTheCodeForm: TextInputEditText by lazy { findViewById(R.id.enter_the_code_form) }
    val errorMessage: TextView by lazy { findViewById(R.id.error_message) }
    private val captchaImageView: ImageView by lazy { findViewById(R.id.captcha_image) }
    val confirmButton: Button by lazy { findViewById(R.id.confirm_button) }
    private val cancelButton: Button by lazy { findViewById(R.id.cancel_button) }
    val refreshButton: Button by lazy { findViewById(R.id.refresh_button) }
    val errorMessageThrottling: TextView by lazy { findViewById(R.id.error_message_throttling) }
    val keyboard: LinearLayout by lazy { findViewById(R.id.keyboard) }
    private val backgroundImage: ImageView by lazy { findViewById(R.id.tv_background_image) }
    /**
     * Each key appends its own label text, so the order of this list does not affect what is
     * typed.
     */
    val keys: List<MaterialButton> by lazy {
        listOf(
            findViewById(R.id.key_1),
            findViewById(R.id.key_2),
            findViewById(R.id.key_3),
            findViewById(R.id.key_4),
            findViewById(R.id.key_5),
            findViewById(R.id.key_6),
            findViewById(R.id.key_7),
            findViewById(R.id.key_8),
            findViewById(R.id.key_9),
            findViewById(R.id.key_0)
        )
    }
    val keyBackspace: AppCompatImageButton by lazy { findViewById(R.id.key_backspace) }
    private val footer: ConstraintLayout by lazy { findViewById(R.id.footer) }
    /**
     * Both launchers are built with this same BROWSER mode. setFooter only picks between them by
     * device type.
     */
    private val footerLinksOnTvOpenMode = FooterLinksOpenMode.BROWSER
    private val footerLinksLauncher = LinksLauncher(this, footerLinksOnTvOpenMode)
    private val footerLinksTvLauncher = LinksLauncher(this, footerLinksOnTvOpenMode)
    /**
     * Evaluated once, when the activity instance is constructed. Later changes in the config or
     * branding providers are not seen here. branding is a getter with no backing field, so reading
     * it from this initializer is allowed.
     */
    private val isNumeralKeyboardShown =
        config.deviceType.uppercase(Locale.ROOT) == "ANDROID-TV" && branding.numKey

    /**
     * Read from BrandingProvider on every access rather than cached.
     */
    private val branding: Branding
        get() = BrandingProvider.branding

    val config: GidConfig
        get() = GidConfigProvider.config

    private val customColors: GidCustomColors?
        get() = branding.customColors

    /**
     * Selects which page CustomDialogFragment shows when a footer link falls back to the in-app
     * dialog.
     */
    enum class FooterLinksDialogPage {
        ABOUT, FAQ, PERSONAL_DATA, AGREEMENT
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The device type is compared case-insensitively, so "android-tv" also selects the TV
        // layout.
        if (config.deviceType.uppercase(Locale.ROOT) == "ANDROID-TV") {
            setContentView(R.layout.activity_gid_captcha_tv)
        } else {
            setContentView(R.layout.activity_gid_captcha)
        }


        // Must run after setContentView, because branding and theming look up and modify views.
        applyTheme(branding)
        applyBranding()

        // Initialising with InitialState starts the chain: setScreenAsInitial immediately pushes
        // MessagesAreNotShown(null).
        lifecycleScope.launch {
            captchaViewModel.init(CaptchaState.InitialState)
            captchaViewModel.state().collect { applyCaptchaState(it) }
        }

        val captchaId = this.intent.getStringExtra("EXTRAS.OPEN_AUTH.CAPTCHA_ID")
        val userName = this.intent.getStringExtra("EXTRAS.OPEN_AUTH.USER_NAME")
        val captchaImage = this.intent.getStringExtra("EXTRAS.OPEN_AUTH.CAPTCHA_IMAGE")

        // The captcha id must be stored before any sign-in, because onSendCaptchaCode fails when
        // it is null.
        captchaViewModel.captchaIdValue = captchaId
        setCaptchaImage(captchaImage)
        captchaEditTextHandler.setBoxStrokeAndBackgroundForEditText()
        // An empty field passes length 0, letting the handler set the confirm button's initial
        // enabled state.
        captchaEditTextHandler.updateAccessibilityOfConfirmButton(enterTheCodeForm.text?.length ?: 0)
        captchaEditTextHandler.handleCaptchaTextChanged()
        captchaEditTextHandler.handleEnterEvent()
        captchaEditTextHandler.handleEditTextBackgroundColor()

        refreshButton.setOnClickListener { captchaViewModel.refreshCaptcha() }

        // The user name extra is passed as the phone argument of the sign-in request.
        confirmButton.setOnClickListener { onSendCaptchaCode(userName) }

        // Records the cancelled result before finishing, so the caller receives RESULT_CANCELED.
        cancelButton.setOnClickListener {
            fail()
            finish()
        }

        // textSize is in pixels. Uniform autosizing is switched on only when it exceeds
        // MAX_TEXT_SIZE, for example 66px against 60.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && refreshButton.textSize > MAX_TEXT_SIZE) {
            refreshButton.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }

        // Gives D-pad focus to a key of the on-screen keypad so remote input can start at once.
        if (isNumeralKeyboardShown) {
            findViewById<MaterialButton>(R.id.key_3).requestFocus()
        }
    }

    private fun applyBranding() {
        if (branding.numKey && config.deviceType.uppercase(Locale.ROOT) == "ANDROID-TV") {
            setNumeralKeyboard()
        }

        // When a TV background is configured, the form is hidden until the download callback runs.
        // The callback shows the form again whether the download worked or failed.
        if (branding.backgroundEnabled && branding.background.isNotEmpty() &&
            config.deviceType.uppercase(Locale.ROOT) == "ANDROID-TV"
        ) {
            // Form stays hidden until the background image download finishes
            captchaTvLayout.visibility = View.GONE
            // On failure, the throwable is logged, or a generic RuntimeException if none was
            // given. The background stays as it was, but the form is still revealed.
            GidSdk.downloadImage(branding.background) { bitmap: Bitmap?, throwable: Throwable? ->
                if (bitmap == null) GidLogger.e(
                    "Failed to download background image",
                    throwable ?: RuntimeException("Image download failed")
                )
                else backgroundImage.setImageBitmap(bitmap)
                captchaTvLayout.visibility = View.VISIBLE
                showKeyboard()
            }
        }

        // The footer, with its links, appears only for GID branding.
        if (branding.gidBranding) setFooter()

        // Theme is dark only when branding.theme equals "DARK" in any letter case.
        customColors?.let { colors ->
            val isDarkTheme = branding.theme.uppercase(Locale.ROOT) == "DARK"
            val isAndroidTV = config.deviceType.uppercase(Locale.ROOT) == "ANDROID-TV"
            customTheme = CustomTheme(this, colors, isAndroidTV, isDarkTheme)
            customTheme?.applyTheme(findViewById(R.id.captcha_root))
        }
    }

    /**
     * Dispatches each state collected from the view model's flow to the matching screen update.
     */
    private fun applyCaptchaState(newState: CaptchaState) {
        when (newState) {
            is CaptchaState.InitialState -> setScreenAsInitial()
            is CaptchaState.MessagesAreNotShown -> setScreenWithNoMessagesShown(newState)
            is CaptchaState.RequestReturnedError -> handleError(newState)
            is CaptchaState.ErrorMessageIsShown -> setScreenErrorMessageIsShown(newState)
            is CaptchaState.ThrottlingMessageIsShown -> setScreenThrottlingMessageIsShown(newState)
            is CaptchaState.CaptchaSucceed -> success(newState)
        }
    }

    /**
     * With the on-screen keypad in use, the system soft keyboard is not requested.
     */
    fun showKeyboard() {
        if (!isNumeralKeyboardShown) {
            imManager.showSoftInput(enterTheCodeForm, InputMethodManager.SHOW_IMPLICIT)
            enterTheCodeForm.requestFocus()
        }
    }

    /**
     * If the phone or captcha id is missing, only RESULT_CANCELED is set and the activity stays
     * open. Otherwise the button is disabled right after signIn is called, blocking repeat taps.
     */
    private fun onSendCaptchaCode(phone: String?) {
        val captchaEntered = enterTheCodeLayout.editText?.text.toString()
        val captchaId = captchaViewModel.captchaIdValue
        if (phone == null || captchaId == null) fail()
        else captchaViewModel.signIn(captchaEntered, phone, captchaId).also {
            confirmButton.isEnabled = false
        }
    }

    /**
     * A key tap is ignored once the field holds MAX_ENTERED_TEXT_LENGTH characters. At length 5 a
     * tap makes 6, and further taps do nothing.
     */
    private fun setOnClickListenersOnKeyboardKeys() {
        for (key in keys) {
            key.setOnClickListener {
                if ((enterTheCodeForm.text?.length ?: 0) < MAX_ENTERED_TEXT_LENGTH)
                    enterTheCodeForm.setText(enterTheCodeForm.text?.append(key.text))
            }
        }
        // Backspace rewrites the field without its last character.
        keyBackspace.setOnClickListener {
            enterTheCodeForm.setText(enterTheCodeForm.text?.dropLast(1) as? Editable)
        }
    }

    /**
     * Does not draw anything itself. It converts the raw error into a throttling or plain-error
     * state, which comes back through applyCaptchaState.
     */
    private fun handleError(newState: CaptchaState.RequestReturnedError) {
        val error = newState.error
        if (errorIsThrottling(error)) captchaViewModel.updateState(
            CaptchaState.ThrottlingMessageIsShown(error)
        )
        else captchaViewModel.updateState(
            CaptchaState.ErrorMessageIsShown(error, newState.typeOfRequest)
        )
    }

    /**
     * Only GidException with one of the captcha rate-limit, OTP error or OTP rate-limit codes
     * counts as throttling. Any other throwable is a plain error.
     */
    private fun errorIsThrottling(error: Throwable): Boolean {
        if (error is GidException)
            return error.errorsCode == GidException.CAPTCHA_RATE_LIMIT ||
                    error.errorsCode == GidException.OTP_ERROR ||
                    error.errorsCode == GidException.OTP_RATE_LIMIT

        return false
    }

    /**
     * Decodes the Base64 image into a bitmap, then shows it with corners rounded by 10 pixels.
     * Focus then moves back to the input.
     */
    private fun setCaptchaImage(captchaImage: String?) {
        val decodedString = Base64.decode(captchaImage, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        val rounderBitmap = RoundedBitmapDrawableFactory.create(resources, decodedByte)
        rounderBitmap.cornerRadius = 10f
        captchaImageView.setImageDrawable(rounderBitmap)
        showKeyboard()
    }

    /**
     * Moving down from the text field lands on key_3, matching the focus set in onCreate.
     */
    private fun setNumeralKeyboard() {
        keyboard.visibility = View.VISIBLE
        enterTheCodeForm.nextFocusDownId = R.id.key_3
        setOnClickListenersOnKeyboardKeys()
    }

    /**
     * The throttling message is made INVISIBLE rather than GONE, so it keeps its layout space. The
     * null score makes the following updateCaptcha call change nothing.
     */
    private fun setScreenAsInitial() {
        errorMessage.visibility = View.GONE
        errorMessageThrottling.visibility = View.INVISIBLE
        captchaViewModel.updateState(CaptchaState.MessagesAreNotShown(null))
    }

    /**
     * The captcha is replaced from the error's payload first, so the message is shown beside the
     * new image.
     */
    private fun setScreenErrorMessageIsShown(newState: CaptchaState.ErrorMessageIsShown) {
        updateCaptchaWhenErrorReturned(newState.error)
        captchaErrorHandler.handlePlaneError(newState.error, newState.typeOfRequest)
    }

    /**
     * Unlike the plain error path, this also clears the typed code and hides the plain error text
     * before the throttling message is handled.
     */
    private fun setScreenThrottlingMessageIsShown(
        newState: CaptchaState.ThrottlingMessageIsShown
    ) {
        updateCaptchaWhenErrorReturned(newState.error)
        hideErrorMessage()
        captchaErrorHandler.handleThrottling(newState.error)
    }

    /**
     * Used after a refresh. When the state carries a new CaptchaInfo, the image and id are
     * swapped, the input is cleared, and the field styling is reset.
     */
    private fun setScreenWithNoMessagesShown(newState: CaptchaState.MessagesAreNotShown) {
        updateCaptcha(newState.score)
        hideErrorMessage()
        showKeyboard()
        captchaEditTextHandler.setBoxStrokeAndBackgroundForEditText()
    }

    /**
     * The captcha is replaced only when the error carries both a non-empty id and a non-empty
     * image. Otherwise the current one stays.
     */
    private fun updateCaptchaWhenErrorReturned(error: Throwable) {
        if (error is GidException) {
            val captchaId = error.captchaId
            val captchaImage = error.captchaImage
            if (captchaId.isNotEmpty() && captchaImage.isNotEmpty())
                updateCaptchaValues(captchaId, captchaImage)
        }
    }

    /**
     * Also clears the entered code, so every caller that hides the error resets the input too.
     */
    private fun hideErrorMessage() {
        enterTheCodeForm.text?.clear()
        errorMessage.visibility = View.GONE
    }

    /**
     * With null info, nothing happens and the screen stays open.
     */
    private fun success(newState: CaptchaState.CaptchaSucceed) {
        val info = newState.info
        if (info != null) {
            setResult(RESULT_OK, putSignInOtpInfoInIntent(info, newState.phone))
            finish()
        }
    }

    /**
     * The user name is returned under the same extra key it arrived with.
     */
    private fun putSignInOtpInfoInIntent(info: SignInOtpInfo, phone: String?): Intent {
        val result = Intent()
        result.putExtra("EXTRAS.OPEN_AUTH.SIGN_IN_OTP_INFO", info)
        result.putExtra("EXTRAS.OPEN_AUTH.USER_NAME", phone)
        return result
    }

    /**
     * Sets the result only. Callers decide whether to finish.
     */
    private fun fail() {
        setResult(RESULT_CANCELED)
    }

    /**
     * Both the id and the image must be present and non-empty. A null score, as sent by
     * setScreenAsInitial, is ignored.
     */
    private fun updateCaptcha(score: CaptchaInfo?) {
        val captchaId = score?.captchaId
        val captchaImage = score?.captchaImageBase64
        if (captchaId?.isNotEmpty() == true && captchaImage?.isNotEmpty() == true) {
            updateCaptchaValues(captchaId, captchaImage)
        }
    }

    /**
     * Keeps the stored id and the displayed image in step, so the next sign-in uses the id of the
     * image on screen.
     */
    private fun updateCaptchaValues(captchaId: String, captchaImage: String) {
        captchaViewModel.captchaIdValue = captchaId
        setCaptchaImage(captchaImage)
    }

    private fun setFooter() {
        footer.visibility = View.VISIBLE
        if (config.deviceType.uppercase(Locale.ROOT) == "ANDROID-TV") {
            setFooterLinks(footerLinksTvLauncher)
        } else {
            setFooterLinks(footerLinksLauncher)
        }
        // Pressing down from either button moves focus to the first footer link.
        cancelButton.nextFocusDownId = R.id.footer_about
        confirmButton.nextFocusDownId = R.id.footer_about
    }

    /**
     * Each link passes its URI to the launcher together with a fallback lambda that opens the
     * in-app dialog for the matching page. When that fallback runs is decided by LinksLauncher.
     */
    private fun setFooterLinks(footerLinksLauncher: LinksLauncher) {

        val aboutLink = findViewById<TextView>(R.id.footer_about)
        aboutLink.setOnClickListener {
            footerLinksLauncher.launch(getAboutLinkUri()) {
                showFooterLinksDialog(FooterLinksDialogPage.ABOUT)
            }
        }

        val faqLink = findViewById<TextView>(R.id.footer_faq)
        faqLink.setOnClickListener {
            footerLinksLauncher.launch(getFaqLinkUri()) {
                showFooterLinksDialog(FooterLinksDialogPage.FAQ)
            }
        }

        val personalDataLink = findViewById<TextView>(R.id.footer_personal_data)
        personalDataLink.setOnClickListener {
            footerLinksLauncher.launch(getPersonalDataLinkUri()) {
                showFooterLinksDialog(FooterLinksDialogPage.PERSONAL_DATA)
            }
        }

        val agreementLink = findViewById<TextView>(R.id.footer_agreement)
        agreementLink.setOnClickListener {
            footerLinksLauncher.launch(getAgreementLinkUri()) {
                showFooterLinksDialog(FooterLinksDialogPage.AGREEMENT)
            }
        }
    }

    /**
     * apply logs the URI and then returns it unchanged.
     */
    private fun getAboutLinkUri(): Uri =
        run { LinksUriFactory.createAboutLink() }.apply {
            GidLogger.d("Open $this")
        }

    private fun getFaqLinkUri(): Uri =
        run { LinksUriFactory.createFaqLink() }.apply {
            GidLogger.d("Open $this")
        }

    private fun getPersonalDataLinkUri(): Uri =
        run { LinksUriFactory.createPersonalDataLink() }.apply {
            GidLogger.d("Open $this")
        }

    private fun getAgreementLinkUri(): Uri =
        run { LinksUriFactory.createAgreementLink() }.apply { GidLogger.d("Open $this") }

    /**
     * Each call creates a new dialog fragment shown under the tag "dialog".
     */
    private fun showFooterLinksDialog(page: FooterLinksDialogPage) {
        val dialog = CustomDialogFragment(page)
        dialog.show(supportFragmentManager, "dialog")
    }

    /**
     * Any parse failure is logged and replaced by the default. For example, "#zz" returns
     * defaultColor.
     */
    fun parseColorSafe(color: String, defaultColor: Int): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            GidLogger.e("Failed to parse color $color", e)
            defaultColor
        }
    }

    companion object {
        /**
         * Caps input from the on-screen keypad only.
         */
        const val MAX_ENTERED_TEXT_LENGTH = 6
        const val MIN_ENTERED_TEXT_LENGTH = 4
        /**
         * Compared against the refresh button's text size in pixels.
         */
        private const val MAX_TEXT_SIZE = 60
    }
}
