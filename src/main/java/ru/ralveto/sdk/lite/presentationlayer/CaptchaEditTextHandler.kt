/*
 * Drives the code entry field of GidCaptchaActivity. It strips whitespace as the user types, hides
 * the error message, recolours the input box for the focused, unfocused or error state, and
 * enables the confirm button once enough characters are entered. The activity attaches the
 * listeners by calling the handle methods. Box colours come from activity.customTheme when one is
 * set and otherwise from SDK colour resources.
 */
package ru.ralveto.sdk.lite.presentationlayer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R

internal class CaptchaEditTextHandler(
    private val activity: GidCaptchaActivity
) {

    /**
     * Resolved from the service locator on first access and used only to obtain the input method
     * service.
     */
    private val context: Context by GidServiceLocator.inject()

    private val imManager: InputMethodManager by lazy { context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    /**
     * Gives the background colour for the focused state.
     */
    private fun getBoxBackgroundEditCustomColor(): Int {
        val customTheme = activity.customTheme
        return if (customTheme != null) {
            customTheme.boxBackgroundEditCustomColor
        } else {
            activity.resources.getColor(R.color.captcha_gid_edit_text_background)
        }
    }

    @ColorInt
    private fun getBoxStrokeCustomColor(): Int {
        val customTheme = activity.customTheme
        return if (customTheme != null) {
            customTheme.boxStrokeCustomColor
        } else {
            activity.resources.getColor(R.color.captcha_gid_edit_text_border_enabled)
        }
    }

    private fun setBoxStrokeAndBackgroundForEditTextFocused() {
        activity.enterTheCodeLayout.run {
            this.setBoxBackgroundColor(getBoxBackgroundEditCustomColor())
            this.setBoxStrokeColor(getBoxStrokeCustomColor())
        }
    }

    /**
     * The unfocused background always uses the fixed lite resource, while the stroke still follows
     * the custom theme.
     */
    private fun setBoxStrokeAndBackgroundForEditTextUnfocused() {
        activity.enterTheCodeLayout.run {
            setBoxBackgroundColorResource(ru.ralveto.sdk.lite.R.color.gid_color_edit)
            setBoxStrokeColor(getBoxStrokeCustomColor())
        }
    }

    fun handleCaptchaTextChanged() {
        activity.enterTheCodeForm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // For example, "12 34" becomes "1234". setText fires this callback again, but
                    // the second pass finds nothing to strip, so it does not loop.
                    val allWhitespaceRemoved = s.replace("\\s+".toRegex(), "")
                    if (s.toString() != allWhitespaceRemoved) {
                        activity.enterTheCodeForm.setText(allWhitespaceRemoved)
                        activity.enterTheCodeForm.setSelection(allWhitespaceRemoved.length)
                    }
                    // Any edit clears a shown error, and the next line replaces the error colours
                    // with the normal focus colours.
                    activity.errorMessage.visibility = View.GONE
                    setBoxStrokeAndBackgroundForEditText()
                    // Counts characters after stripping, so typing "1 2 3" counts 3.
                    updateAccessibilityOfConfirmButton(allWhitespaceRemoved.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun handleEditTextBackgroundColor() {
        activity.enterTheCodeForm.setOnFocusChangeListener { _, hasFocus ->
            if (activity.errorMessage.visibility == View.VISIBLE || activity.errorMessageThrottling.visibility == View.VISIBLE) {
                return@setOnFocusChangeListener
            }
            // Only the background changes on focus; the stroke colour is left as it was.
            if (hasFocus) {
                activity.enterTheCodeLayout.setBoxBackgroundColor(getBoxBackgroundEditCustomColor())
            } else {
                activity.enterTheCodeLayout.setBoxBackgroundColorResource(ru.ralveto.sdk.lite.R.color.gid_color_edit)
            }
        }
    }

    fun handleEnterEvent() {
        activity.enterTheCodeForm.setOnEditorActionListener(TextView.OnEditorActionListener { _, _, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)  {
                imManager.hideSoftInputFromWindow(activity.enterTheCodeForm.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                activity.enterTheCodeForm.clearFocus()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
    }

    fun setBoxStrokeAndBackgroundForEditText() {
        // A disabled field is drawn as unfocused even if it holds focus.
        if (activity.enterTheCodeForm.isFocused && activity.enterTheCodeForm.isEnabled) {
            setBoxStrokeAndBackgroundForEditTextFocused()
        } else {
            setBoxStrokeAndBackgroundForEditTextUnfocused()
        }
    }

    /**
     * Public so that callers can put the box into its error colours, for example after a rejected
     * code.
     */
    fun setBoxStrokeAndBackgroundForEditTextError() {
        activity.enterTheCodeLayout.run {
            setBoxBackgroundColorResource(R.color.captcha_gid_edit_text_background_error)
            setBoxStrokeColor(resources.getColor(R.color.captcha_gid_text_error))
        }
    }

    /**
     * The button is enabled from 4 characters: a length of 3 disables it and 4 enables it.
     */
    fun updateAccessibilityOfConfirmButton(inputLength: Int) {
        activity.confirmButton.isEnabled = if (activity.config.deviceType.uppercase() == "ANDROID-TV") {
            inputLength >= 4
        } else {
            inputLength >= 4
        }
    }
}
