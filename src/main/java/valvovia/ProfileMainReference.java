/*
 * Callable reference bound to a ProfileComposeViewModel. Invoking it with no arguments returns
 * that view model's isMain() result, which lets callers hold the check as a plain Function0.
 */
package valvovia;

import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProfileMainReference extends FunctionReferenceImpl implements Function0 {
    public ProfileMainReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((ProfileComposeViewModel) this.receiver).isMain();
    }
}
