/*
 * Supplies, as a Function1, either a semantics block for a search bar or a call into the
 * confirmation help controller. Variants 0 and 1 set the content description from the first string
 * and, only when the flag is set, the state description from the second, then return Unit. Any
 * other variant passes both strings, the flag and the incoming confirmation help state to the
 * controller function and returns its result.
 */
package valvovia;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpControllerKt;

public final class SearchBarSemanticsLambda implements Function1 {

    public final int variant;
    public final String first;
    public final String second;
    public final boolean flag;

    /**
     * Callers choose the variant directly; invoke treats 0 and 1 identically.
     */
    public SearchBarSemanticsLambda(int variant, String first, String second, boolean flag) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, this.first);
                // With the flag false, only the content description is written and the state
                // description is left untouched.
                if (this.flag) {
                    SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver, this.second);
                }
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                SearchBarDefaults searchBarDefaults2 = SearchBarDefaults.INSTANCE;
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver2, this.first);
                if (this.flag) {
                    SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver2, this.second);
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a ConfirmationHelp.State here; any other type fails the
                // cast.
                return ConfirmationHelpControllerKt.a(this.first, this.second, this.flag, (ConfirmationHelp.State) obj);
        }
    }

    /**
     * Always builds variant 2, the confirmation help branch.
     */
    public SearchBarSemanticsLambda(String first, String second, boolean flag) {
        this.variant = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
