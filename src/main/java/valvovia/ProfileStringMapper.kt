/*
 * Maps an input to a result by kind, using one Android Context throughout. Kind 0 registers the
 * context in a Koin module. Kinds 1 and 3 format a profile age string, and kinds 2 and 4 pick a
 * gender label. Kind 5 opens a browser, and any other kind passes a ConfirmationHelp state to d.
 */
package valvovia

import android.content.Context
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.profile.ProfileAge
import gpm.tnt_premier.objects.account.profile.ProfileGender
import one.premier.uikit.openBrowser
import org.koin.core.module.Module
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelp
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.d

class ProfileStringMapper(private val context: Context,
         private val kind: Int) : Function1<Any?, Any?> {
    /**
     * p is cast to the type each kind expects, so a mismatched argument throws ClassCastException.
     * Kinds that only cause side effects return Unit.
     */
    override operator fun invoke(p: Any?): Any? {
        when(kind) {
            0 -> {
                // Registers the context as a singleton definition in the module.
                (p as Module).single<Context> { context }
                return Unit
            }
            // The profile's age fills the format argument of the age string.
            1 -> return context.getString(R.string.profile_age_more_then_with_data,
                            (p as ProfileAge).age)
            2 -> {
                // This when has no else branch, so it must cover every ProfileGender value to
                // compile.
                return context.getString(when ((p as ProfileGender)) {
                    ProfileGender.GIRL -> R.string.girl_gender
                    ProfileGender.BOY -> R.string.boy_gender
                    ProfileGender.COLLECTIVE -> R.string.collective_gender
                })
            }
            3 -> return context.getString(R.string.profile_age_more_then_with_data,
                            (p as ProfileAge).age)
            4 -> {
                return context.getString(when ((p as ProfileGender)) {
                    ProfileGender.GIRL -> R.string.girl_gender
                    ProfileGender.BOY -> R.string.boy_gender
                    ProfileGender.COLLECTIVE -> R.string.collective_gender
                })
            }
            5 -> {
                // p must be a String, which is passed as the address to open.
                context.openBrowser(p as String)
                return Unit
            }
            else -> return d(context, p as ConfirmationHelp.State)
        }
    }

}
