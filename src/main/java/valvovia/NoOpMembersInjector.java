/*
 * Dagger members injector that injects nothing and only rejects a null target.
 */
package valvovia;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public enum NoOpMembersInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        Preconditions.checkNotNull(obj, "Cannot inject members into a null reference");
    }
}
