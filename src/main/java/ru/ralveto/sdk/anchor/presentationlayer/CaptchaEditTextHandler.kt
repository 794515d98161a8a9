/*
 * Runs the captcha code field of GidCaptchaActivity. It strips whitespace as the user types,
 * recolours the input box for focus, disabled and error states, hides the keyboard on hardware
 * Enter, and enables the confirm button once enough characters are present. Each handle* method
 * attaches a listener to the field. The set* and update methods are also called from the text
 * listener and from CaptchaErrorHandler. No state is kept here: everything lives in the activity's
 * views, and its customTheme colours, when present, override the resource defaults.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doOnTextChanged
import java.util.Locale
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.anchor.R as AnchorR

internal class CaptchaEditTextHandler(private val activity: GidCaptchaActivity) {
    /**
     * The context is taken from the service locator rather than from the activity, and it is
     * resolved on first use.
     */
    private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }

    private val inputMethodManager by lazy {
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun handleCaptchaTextChanged() {
        activity.enterTheCodeForm.doOnTextChanged { text, _, _, _ ->
            if (text != null) {
                // For example, "12 34" becomes "1234".
                val textWithoutSpaces = text.replace("\\s+".toRegex(), "")

                if (text.toString() != textWithoutSpaces) {
                    // setText fires this listener again. On that pass the text already has no
                    // spaces, so the block is skipped and no loop occurs. The cursor is moved to
                    // the end because setText resets it.
                    activity.enterTheCodeForm.setText(textWithoutSpaces)
                    activity.enterTheCodeForm.setSelection(textWithoutSpaces.length)
                }
                // Any edit hides the plain error message and restores the normal box colours.
                activity.errorMessage.visibility = View.GONE
                setBoxStrokeAndBackgroundForEditText()
                updateAccessibilityOfConfirmButton(textWithoutSpaces.length)
            }
        }
    }

    fun handleEditTextBackgroundColor() {
        // Colours change only when neither error message is shown, so error styling stays until
        // the text changes.
        activity.enterTheCodeForm.setOnFocusChangeListener { _, hasFocus ->
            if (activity.errorMessage.visibility != View.VISIBLE &&
                activity.errorMessageThrottling.visibility != View.VISIBLE
            ) {

                if (hasFocus) activity.enterTheCodeLayout.setBoxBackgroundColor(
                    activity.customTheme?.boxBackgroundEditCustomColor
                        ?: activity.resources.getColor(
                            R.color.captcha_gid_edit_text_background
                        )
                )
                else activity.enterTheCodeLayout.setBoxBackgroundColorResource(AnchorR.color.gid_color_edit)
            }
        }
    }

    fun handleEnterEvent() {
        activity.enterTheCodeForm.setOnEditorActionListener { _, _, event ->

            when {
                // A null event, as with a soft-keyboard IME action, returns false and leaves the
                // default editor handling in place.
                event != null -> {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            inputMethodManager.hideSoftInputFromWindow(
                                activity.enterTheCodeForm.applicationWindowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            ) // используется в любом случае, когда нажимаем Enter
                            activity.enterTheCodeForm.clearFocus() // сброс фокуса
                            // Returning true consumes the Enter press.
                            true
                        }

                        else -> false
                    }
                }

                else -> false
            }
        }
    }

    /**
     * A focused, enabled field gets the edit background. An unfocused or disabled field, for
     * example during throttling, gets the default background. The stroke colour is the same in
     * both branches.
     */
    fun setBoxStrokeAndBackgroundForEditText() {
        if (activity.enterTheCodeForm.isFocused && activity.enterTheCodeForm.isEnabled) {
            activity.enterTheCodeLayout.setBoxBackgroundColor(
                activity.customTheme?.boxBackgroundEditCustomColor
                    ?: activity.resources.getColor(
                        R.color.captcha_gid_edit_text_background
                    )
            )
            activity.enterTheCodeLayout.setBoxStrokeColor(
                activity.customTheme?.boxStrokeCustomColor ?: activity.resources.getColor(
                    R.color.captcha_gid_edit_text_border_enabled
                )
            )
        } else {
            activity.enterTheCodeLayout.setBoxBackgroundColorResource(AnchorR.color.gid_color_edit)

            activity.enterTheCodeLayout.setBoxStrokeColor(
                activity.customTheme?.boxStrokeCustomColor ?: activity.resources.getColor(
                    R.color.captcha_gid_edit_text_border_enabled
                )
            )
        }
    }

    fun setBoxStrokeAndBackgroundForEditTextError() {
        // Error colours always come from resources and ignore customTheme.
        activity.enterTheCodeLayout.setBoxBackgroundColorResource(R.color.captcha_gid_edit_text_background_error)
        activity.enterTheCodeLayout.setBoxStrokeColor(activity.enterTheCodeLayout.resources.getColor(
            R.color.captcha_gid_text_error
        ))
    }

    fun updateAccessibilityOfConfirmButton(changedTextSize: Int) {
        val deviceType = activity.config.deviceType.uppercase(Locale.ROOT)
        val tvDevice = deviceType == "ANDROID-TV"

        // The length counted is after whitespace removal. For example, "abc" keeps the button
        // disabled and "abcd" enables it.
        activity.confirmButton.isEnabled = changedTextSize >= 4
    }
}
