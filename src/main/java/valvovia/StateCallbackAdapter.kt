/*
 * Handles one callback by an integer kind. Each kind casts the incoming value to the type it
 * expects, then updates the shared MutableState, forwards to the callback, or both, and returns
 * Unit. Kinds 10 to 16, 19 and any unlisted kind instead pass the callback, the state and a String
 * to a screen helper and return its result. A value of the wrong type, or null where a cast is
 * non-nullable, makes the cast throw. What the state holds depends on the kind.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import coil3.compose.AsyncImagePainter
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogAction
import one.premier.features.catalog.businesslayer.query.Option
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenKt
import ru.evtatia.sdk.auth.email.enter.presentation.`EmailEnterScreenKt$d`
import ru.evtatia.sdk.auth.login.presentation.`LoginEnterScreenKt$d`
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt
import ru.evtatia.sdk.auth.password.create.presentation.`PasswordCreateScreenKt$d`
import ru.evtatia.sdk.auth.password.enter.presentation.`PasswordEnterScreenKt$d`
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2

class StateCallbackAdapter(
    val state: MutableState<Any?>,
    val callback: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes callback before state and forwards both to the primary constructor unchanged.
     */
    constructor(
        callback: (Any?) -> Any?,
        state: MutableState<Any?>,
        kind: Int,
    ) : this(state, callback, kind)

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                callback(o as AsyncImagePainter.State.Error)
                state.value = null
                Unit
            }

            1 -> {
                // Kind 1 passes the chosen Option on, then stores false, so for this kind the
                // state holds a Boolean.
                callback(o as Option)
                state.value = false
                Unit
            }

            2 -> {
                (o as TextLayoutResult?).also {
                    state.value = it
                    callback(it)
                }
                Unit
            }

            3 -> {
                val offset = o as Offset
                (state.value as TextLayoutResult?)?.getOffsetForPosition(offset)?.let { callback(it) }
                Unit
            }

            4 -> {
                (o as TextLayoutResult).also {
                    state.value = it
                    callback(it)
                }
                Unit
            }

            5 -> {
                (o as TextLayoutResult).also {
                    state.value = it
                    callback(it)
                }
                Unit
            }

            6 -> {
                (o as TextFieldValue).also {
                    state.value = it
                    val text =
                        InAppReviewDialogAction.OnInputText(it.text)
                    callback(text)
                }
                Unit
            }

            7 -> {
                val value = o as TextFieldValue
                // Kind 7 caps input at 4 characters: "1234" updates state and callback, while
                // "12345" is dropped and state keeps its previous value.
                if (value.text.length <= 4) {
                    state.value = value
                    val text = value.text
                    callback(text)
                }
                Unit
            }

            8 -> {
                val it = o as Boolean
                state.value = it
                callback(it)
                Unit
            }

            9 -> {
                val it = o as Boolean
                state.value = it
                callback(it)
                Unit
            }

            10 -> EmailConfirmScreenKt.d(
                callback,
                state,
                o as String
            )

            // This helper takes state before callback, unlike the other delegating kinds.
            11 -> `EmailEnterScreenKt$d`.a(
                state,
                callback,
                o as String
            )

            12 -> `LoginEnterScreenKt$d`.a(
                callback,
                state,
                o as String
            )

            13 -> NicknameScreenKt.a(
                callback,
                state,
                o as String
            )

            14 -> `PasswordCreateScreenKt$d`.a(
                callback,
                state,
                o as String
            )

            15 -> `PasswordCreateScreenKt$d`.b(
                callback,
                state,
                o as String
            )

            16 -> `PasswordEnterScreenKt$d`.a(
                callback,
                state,
                o as String
            )

            17 -> {
                val offset = o as Offset
                (state.value as TextLayoutResult?)?.getOffsetForPosition(offset)?.let { callback(it) }
                Unit
            }

            18 -> {
                // hasFocus is also true when a child holds focus, so focus anywhere inside counts.
                val it = (o as FocusState).hasFocus
                state.value = it
                callback(it)
                Unit
            }

            // Any kind not matched above, negatives included, falls through to the last helper.
            19 -> j_2.a(
                callback,
                state,
                o as String
            )

            else -> ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt.i(
                callback,
                state,
                o as String
            )
        }
    }
}
