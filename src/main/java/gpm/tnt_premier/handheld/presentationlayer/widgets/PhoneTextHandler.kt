/*
 * Formats a phone EditText as the user types. The companion strips the text to digits and lays
 * them into a mask, the spaced Russian mask when the digits start with 7 and the universal mask
 * otherwise. Each watcher callback feeds the next: beforeTextChanged saves the old text,
 * onTextChanged counts the digits after the edit, and afterTextChanged rewrites the field and puts
 * the cursor back before that many digits.
 */
package gpm.tnt_premier.handheld.presentationlayer.widgets

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

class PhoneTextHandler private constructor(val textField: EditText) : TextWatcher {

    /**
     * Digits that sat to the right of the edited range. The caret is restored before this many
     * digits.
     */
    private var remainingDigits: Int = 0
    private var previousText: String = ""

    companion object {
        const val PHONE_MASK = "+_ ___ ___ __ __"
        const val UNIVERSAL_MASK = "+_______"
        const val RUSSIAN_PREFIX = "7"
        val NON_PHONE_SYMBOLS = Regex("[^0-9]")

        /**
         * The listener is added before setText, so the initial phone already passes through
         * afterTextChanged and comes out formatted.
         */
        fun attach(field: EditText, phone: String) {
            val handler = PhoneTextHandler(field)
            field.addTextChangedListener(handler)
            field.inputType = InputType.TYPE_CLASS_PHONE
            field.setText(phone)
        }

        /**
         * Keeps only the digits and a leading plus, e.g. "+7 999 123-45" becomes "+799912345".
         */
        fun clearPhone(phone: String): String = "+${extractDigits(phone)}"

        fun extractDigits(phone: String): String = phone.replace(NON_PHONE_SYMBOLS, "")

        /**
         * Возвращает форматированный телефон
         *
         * Например, [+7 222 222 22 22]
         */
        fun formatPhone(phone: String): String = createPhone(extractDigits(phone))

        fun createPhone(digits: String?): String {
            val maskInteractor: MaskImpl = when {
                digits == null -> return ""
                // The terminated mask stops at its last slot, while the non-terminated universal
                // mask lets further digits follow.
                digits.startsWith(RUSSIAN_PREFIX) -> {
                    MaskImpl.createTerminated(UnderscoreDigitSlotsParser().parseSlots(PHONE_MASK))
                }
                else -> {
                    MaskImpl.createNonTerminated(
                        UnderscoreDigitSlotsParser().parseSlots(UNIVERSAL_MASK)
                    )
                }
            }
            maskInteractor.insertFront(digits)
            return maskInteractor.toString().let {
                if (it.endsWith(" ")) it.trim() else it
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s != null) {
            previousText = s.toString()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, insertedCount: Int) {
        // This is the old text after the replaced range. For example, typing after "+7 9" in "+7
        // 999 123" gives start 4 and leaves "99 123", which is 5 digits.
        val remainder = previousText.substring(start + before, previousText.length)
        remainingDigits = remainder.count { it.isDigit() }
    }

    override fun afterTextChanged(newText: Editable) {
        val digits = extractDigits(newText.toString())
        // The watcher is detached while the text is rewritten, because clear and insert would
        // otherwise call it again recursively.
        textField.removeTextChangedListener(this)
        newText.clear()
        val phone = createPhone(digits)
        newText.insert(0, phone)
        var hold = remainingDigits
        var offset = 0
        // Walks from the end until remainingDigits digits have been passed, so offset covers those
        // digits and any separators between them.
        for (c in phone.reversed()) {
            if (hold == 0) break
            if (c.isDigit()) {
                hold--
            }
            offset++
        }
        // With remainingDigits 0 the offset stays 0, so the caret goes to the end of the text.
        textField.setSelection(phone.length - offset)
        textField.addTextChangedListener(this)
    }
}
