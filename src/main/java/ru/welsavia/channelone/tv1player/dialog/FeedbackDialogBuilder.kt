/*
 * Builds a feedback dialog where the user checks one or more reasons and sends them to a single
 * callback as a FeedbackResult. build picks a plain multi-choice alert on Android TV and otherwise
 * a custom layout that also has a details text field. In both variants, send starts disabled and
 * is enabled only while a counter of checked options is above zero. The callback field is read
 * when send is pressed, so setOnClickButton may be called before or after build.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.entities.FeedbackData
import ru.welsavia.channelone.tv1player.entities.FeedbackResult
import ru.welsavia.channelone.tv1player.util.isAndroidTV

class FeedbackDialogBuilder(val context: Context, val feedbackData: FeedbackData) {
    private var onClickButton: ((feedbackResult: FeedbackResult) -> Unit)? = null
    /**
     * Filled by buildDialogBasic in option order, and read when send is pressed to collect the
     * checked ids.
     */
    private val checkBoxes = mutableListOf<CheckBox>()

    fun build(): Dialog {
        return if (context.isAndroidTV()) {
            buildDialogTV()
        } else {
            buildDialogBasic()
        }
    }

    /**
     * Inflates the feedback layout into a themed dialog with no title bar and adds one check box
     * per option. It then wires send-state tracking to the boxes and the text field, and sets up
     * the send and close buttons.
     */
    fun buildDialogBasic(): Dialog {
        val theme = R.style.SdkInternalThemeFeedbackDialog
        val ctx = ContextThemeWrapper(context, theme)
        val dialog = Dialog(ctx, theme)
        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.feedback_dialog, null)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)

        val tvTitle: TextView = dialogView.findViewById(R.id.tv_title)
        val checkboxContainer: LinearLayout = dialogView.findViewById(R.id.ll_checkbox_container)
        val tilDetails: TextInputLayout = dialogView.findViewById(R.id.til_details)
        val etDetails: TextInputEditText = dialogView.findViewById(R.id.et_details)
        val btnSend: Button = dialogView.findViewById(R.id.btn_send)
        val btnClose: ImageButton = dialogView.findViewById(R.id.btn_close)

        tvTitle.text = feedbackData.headerText

        val primaryTextColor = ContextCompat.getColor(ctx, R.color.feedback_primary_text)
        val tintList = ContextCompat.getColorStateList(ctx, R.color.feedback_checkbox_tint)

        for (option in feedbackData.options) {
            // Each box uses the option id as its view id, and send later reports that id back as
            // text.
            val cb = CheckBox(ctx, null, 0, R.style.SdkFeedbackCheckBox).apply {
                id = option.id
                text = option.name
                setTextColor(primaryTextColor)
                buttonTintList = tintList
                val density = resources.displayMetrics.density
                // Only the left padding changes, to 1dp, so at density 3 it becomes 3 px.
                setPadding((1 * density).toInt(), paddingTop, paddingRight, paddingBottom)
                isSingleLine = false
                // Long option names wrap onto two lines, then end with an ellipsis.
                maxLines = 2
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
            checkboxContainer.addView(
                cb,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            checkBoxes.add(cb)
        }

        // Both values are captured by the listeners below and together decide through updateState
        // whether send is enabled.
        var checkedCount = 0
        var canSend = true

        // Sending needs at least one checked option and a details text within the length limit
        val updateState = {
            btnSend.isEnabled = checkedCount > 0 && canSend
        }

        checkBoxes.forEach { cb: CheckBox ->
            cb.setOnCheckedChangeListener { _, isChecked ->
                checkedCount += if (isChecked) 1 else -1
                updateState()
            }
        }

        val errorStroke =
            ContextCompat.getColor(ctx, R.color.color_red_feedback)
        val defaultStroke = ContextCompat.getColor(ctx, R.color.disable_color)
        // The border is 2dp in the error state and half that otherwise, for example 6 px and 3 px
        // at density 3.
        val strokeWidth = (2 * ctx.resources.displayMetrics.density).toInt()
        etDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Up to 500 characters is valid. At 501 the border turns red and thicker, and send
                // stays disabled until the text is shortened.
                val valid = (s?.length ?: 0) <= 500
                // The styling and state change only when validity flips, not on every keystroke.
                if (valid != canSend) {
                    canSend = valid
                    if (valid) {
                        tilDetails.setBoxStrokeColor(defaultStroke)
                        tilDetails.setBoxStrokeWidth(strokeWidth / 2)
                        tilDetails.setBoxStrokeWidthFocused(strokeWidth / 2)
                    } else {
                        tilDetails.setBoxStrokeColor(errorStroke)
                        tilDetails.setBoxStrokeWidth(strokeWidth)
                        tilDetails.setBoxStrokeWidthFocused(strokeWidth)
                    }
                    updateState()
                }
            }
        })
        // Send starts disabled because no box is checked yet; canSend starts true since the text
        // is empty.
        btnSend.isEnabled = false

        etDetails.hint = feedbackData.hintText
        etDetails.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.feedback_primary_text
            )
        )
        etDetails.setHintTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.feedback_secondary_text
            )
        )

        btnSend.text = feedbackData.buttonText
        btnSend.setOnClickListener {
            // Every checked box is reported in idsList, in container order. The list is
            // empty when none is checked.
            onClickButton?.invoke(
                FeedbackResult(
                    text = etDetails.text.toString(),
                    idsList = checkBoxes.filter { it.isChecked }.map { it.id.toString() }
                )
            )
            // The dialog closes after the callback returns. The close button dismisses without
            // calling it.
            dialog.dismiss()
        }

        btnClose.setOnClickListener { dialog.dismiss() }

        // The window resizes for the keyboard so the details field can stay visible.
        dialog.window?.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    /**
     * Uses a standard alert with a multi-choice list and no details field.
     */
    fun buildDialogTV(): Dialog {
        val options = feedbackData.options.map { it.name }.toTypedArray()
        // Mirrors the list's checked state by index, so the positive button can map it back to
        // feedbackData.options.
        val checkedItems = kotlin.BooleanArray(options.size) { false }
        var checkedCount = 0

        return AlertDialog.Builder(context)
            .setTitle(feedbackData.headerText)
            .setMultiChoiceItems(options, checkedItems) { dialogInterface, which, isChecked ->
                checkedItems[which] = isChecked
                checkedCount += if (isChecked) 1 else -1
                (dialogInterface as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                    checkedCount > 0
            }
            .setPositiveButton(feedbackData.buttonText) { _, _ ->
                val selectedOptions = feedbackData.options.filterIndexed { index, _ -> checkedItems[index] }
                // Only the first checked option's id goes into idsList, and -1 is used if none is
                // checked. For example, options with ids 3 "A" and 7 "B", both checked, give text
                // "3: [A, B]" and idsList ["3"].
                val selectedOptionId = selectedOptions.firstOrNull()?.id ?: -1
                onClickButton?.invoke(
                    FeedbackResult(
                        text = selectedOptionId.toString() + ": ${
                            selectedOptions.map { it.name }
                        }",
                        idsList = listOf(selectedOptionId.toString())
                    )
                )
            }
            .setNegativeButton(R.string.feedback_cancel) { _, _ -> }
            .create().apply {
                // The alert's buttons exist only once it is shown, so the positive button is
                // disabled here rather than before create returns.
                setOnShowListener {
                    (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                }
            }
    }

    fun setOnClickButton(onClickButton: ((feedbackResult: FeedbackResult) -> Unit)?): FeedbackDialogBuilder {
        this.onClickButton = onClickButton
        return this
    }

}
