/*
 * Produces a ViewModel through Koin when invoked. It builds CreationExtras from an optional Bundle
 * and takes the Koin scope of the activity. It then asks resolveViewModel for an instance of
 * viewModelClass in the given store, under key and qualifier, passing parametersProvider along.
 */
package valvovia;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.BundleExtKt;
import org.koin.viewmodel.GetViewModelKt;

public final class KoinViewModelFactory implements Function0 {
    public final ComponentActivity activity;
    public final Function0 extrasProvider;
    public final String key;
    public final ViewModelStoreOwner owner;
    public final Function0 parametersProvider;
    public final Qualifier qualifier;
    public final ViewModelStore store;
    public final KClass viewModelClass;

    public KoinViewModelFactory(Function0 extrasProvider, ViewModelStoreOwner owner, ComponentActivity activity, KClass viewModelClass, ViewModelStore store, String key, Qualifier qualifier, Function0 parametersProvider) {
        this.extrasProvider = extrasProvider;
        this.owner = owner;
        this.activity = activity;
        this.viewModelClass = viewModelClass;
        this.store = store;
        this.key = key;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreationExtras extras;
        Bundle bundle;
        Function0 extrasProvider = this.extrasProvider;
        // Falls back to CreationExtras.Empty in three cases: when there is no extras provider,
        // when the provider returns a null Bundle, or when conversion with owner yields null.
        // owner is used only for this conversion.
        if (extrasProvider == null || (bundle = (Bundle) extrasProvider.invoke()) == null || (extras = BundleExtKt.toExtras(bundle, this.owner)) == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        // The scope is fetched from the activity on every invoke rather than kept in a field.
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this.activity);
        // The store passed here is the separate store field, not one taken from owner.
        return GetViewModelKt.resolveViewModel(this.viewModelClass, this.store, this.key, extras, this.qualifier, koinScope, this.parametersProvider);
    }
}
