/*
 * A masked input field for payment data: the text the user types is shown next to a preview of the
 * full mask, and a validation message can be shown below. Construction reads the XML attributes,
 * inflates the child layout, picks a WidgetMask and sets the normal state. onFinishInflate then
 * attaches two separate decoro masks to the input. One formats the typed text as it is entered.
 * The other is rebuilt on every edit to draw the preview. parseResults on the chosen WidgetMask
 * turns the formatted text into a map keyed by the KEY constants.
 */
package one.premier.features.billing.yoocassa.presentationlayer.widgets

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import gpm.tnt_premier.uikit.onAttrs
import one.premier.features.billing.yoocassa.R
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class MaskableInputWidget(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * These lazy lookups only work after configureAttributes has inflated widget_maskable_input
     * into this view, because that is where the child ids come from.
     */
    private val tvCaption by lazy { findViewById<AppCompatTextView>(R.id.captionTextView) }
    private val tvInput by lazy { findViewById<AppCompatEditText>(R.id.inputTextView) }
    private val tvMask by lazy { findViewById<AppCompatTextView>(R.id.maskTextView) }

    private val tvValidation by lazy { findViewById<AppCompatTextView>(R.id.validationTextView) }

    /**
     * The init block replaces this default with the mask picked from the XML attributes.
     * onFinishInflate runs after init, so it reads the mask that was configured.
     */
    private var mask: WidgetMask = WidgetMask.SingleSlot()

    init {
        onAttrs(attributeSet, R.styleable.MaskableInputWidget) {
            configureAttributes(context = context, widget = this@MaskableInputWidget, attrs = this)
        }
    }

    /**
     * An Error state shows its message and the error background. Every other state, which here is
     * only Normal, hides the message and restores the normal background.
     */
    fun applyState(state: States) {

        when (state) {

            is States.Error -> {
                tvValidation.text = state.message
                tvValidation.visibility = View.VISIBLE

                tvInput.background = ContextCompat.getDrawable(context, gpm.tnt_premier.uikit.R.drawable.statelist_validatable_field_error)
            }

            else -> {

                // INVISIBLE keeps the message row's space reserved, so the field does not shift
                // when an error appears or clears.
                tvValidation.visibility = View.INVISIBLE
                tvValidation.text = ""

                tvInput.background = ContextCompat.getDrawable(context, gpm.tnt_premier.uikit.R.drawable.statelist_validatable_field)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The preview mask shows empty slots, so slots that are not filled are drawn with the
        // placeholder. For example, a CVV field holding "4" previews as "400".
        val decoroMask = mask.createMask().apply {
            showingEmptySlots = true
        }

        tvInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                decoroMask.apply {
                    // The preview is rebuilt from scratch on each edit. Without the clear, old
                    // characters would stay in the mask and new input would be added to them.
                    clear()
                    insertAt(0, text)
                    tvMask.text = toString()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Draws the empty preview before the user has typed anything.
        tvMask.text = decoroMask.toString()

        // A second, separate mask instance does the formatting, so the watcher and the preview
        // never change each other's state.
        MaskFormatWatcher(
            mask.createMask()
        ).installOn(tvInput)
    }

    sealed class WidgetMask {

        abstract val slots: Array<Slot>

        abstract fun createMask(): MaskImpl

        abstract fun parseResults(result: String): Map<String, String>

        class SingleSlot : WidgetMask() {

            override val slots: Array<Slot> = PredefinedSlots.SINGLE_SLOT

            override fun createMask(): MaskImpl = MaskImpl.createTerminated(PredefinedSlots.SINGLE_SLOT)

            override fun parseResults(result: String): Map<String, String> = mapOf(KEY_RESULT to result)
        }

        class CreditCard : WidgetMask() {

            override val slots: Array<Slot> = PredefinedSlots.CARD_NUMBER_STANDARD

            override fun createMask(): MaskImpl = MaskImpl.createTerminated(PredefinedSlots.CARD_NUMBER_STANDARD).apply {
                placeholder = DEFAULT_PLACEHOLDER
            }

            /**
             * The text is inserted into a fresh mask and read back unformatted, which removes the
             * separator characters that the card layout adds.
             */
            override fun parseResults(result: String): Map<String, String> {
                val decoroMask = createMask().apply {
                    insertAt(0, result)
                }
                return mapOf(KEY_CARD to decoroMask.toUnformattedString())
            }
        }

        class CvvCode : WidgetMask() {

            override val slots: Array<Slot> = arrayOf(
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit()
            )

            /**
             * Three terminated digit slots, so any input past three digits is rejected.
             */
            override fun createMask(): MaskImpl = MaskImpl.createTerminated(slots).apply {
                placeholder = DEFAULT_PLACEHOLDER
            }

            override fun parseResults(result: String): Map<String, String> = mapOf(KEY_CODE to result)
        }

        class ValidThrough : WidgetMask() {

            // tag shared by the separator slots
            private val space = PredefinedSlots.hardcodedSlot(' ')
                .withTags(14779)

            private val slash = PredefinedSlots.hardcodedSlot('/')
                .withTags(14779)

            private val spaceRight: Slot = PredefinedSlots.hardcodedSlot(' ')
                .withTags(14779)

            /**
             * Two month digits, then " / ", then two year digits, for example "12 / 25".
             */
            override val slots: Array<Slot> = arrayOf(
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                space, slash, spaceRight,
                PredefinedSlots.digit(), PredefinedSlots.digit()
            )

            override fun createMask(): MaskImpl = MaskImpl.createTerminated(slots).apply {
                placeholder = DEFAULT_PLACEHOLDER
            }

            /**
             * Splits on the " / " made by the three hardcoded slots, so "12 / 25" gives month "12"
             * and year "25". If the separator is missing, both substring calls return the whole
             * string.
             */
            override fun parseResults(result: String): Map<String, String> {
                val month = result.substringBefore(" / ")
                val year = result.substringAfter(" / ")

                return mapOf(KEY_MONTH to month, KEY_YEAR to year)
            }
        }
    }

    sealed class States {

        object Normal : States()

        class Error(val message: String) : States()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {

        const val INPUT_TYPE_CARD = 0
        const val INPUT_TYPE_CVV = 1
        const val INPUT_TYPE_VALID_THROUGH = 2

        const val KEY_CARD = "card"
        const val KEY_MONTH = "month"
        const val KEY_YEAR = "year"
        const val KEY_CODE = "cvv"
        const val KEY_RESULT = "result"

        const val DEFAULT_PLACEHOLDER = '0'

        private fun configureAttributes(context: Context, widget: MaskableInputWidget, attrs: TypedArray) {

            LayoutInflater.from(context).inflate(R.layout.widget_maskable_input, widget)

            // When mask_type is not set, the field uses the card mask. An unknown value falls back
            // to SingleSlot.
            widget.mask = when (attrs.getInteger(R.styleable.MaskableInputWidget_mask_type, INPUT_TYPE_CARD)) {

                INPUT_TYPE_CARD -> WidgetMask.CreditCard()

                INPUT_TYPE_VALID_THROUGH -> WidgetMask.ValidThrough()

                INPUT_TYPE_CVV -> WidgetMask.CvvCode()

                else -> WidgetMask.SingleSlot()
            }

            // The same spacing is applied to the input and the preview so their characters line
            // up.
            val letterSpacing = attrs.getFloat(R.styleable.MaskableInputWidget_letter_spacing, 0f)

            widget.tvMask.letterSpacing = letterSpacing
            widget.tvInput.letterSpacing = letterSpacing

            widget.tvCaption.text = attrs.getString(R.styleable.MaskableInputWidget_field_caption)

            // Starts with the validation message hidden and the normal background in place.
            widget.applyState(States.Normal)

        }
    }
}
