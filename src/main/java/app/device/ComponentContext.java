/*
 * Wraps a Context and, at construction, obtains an AppComponent2 and registers it in that
 * component's ClassMap under ComponentModule.class. The component comes from a ComponentProvider
 * wrapped by DoubleCheck, and the map from the component's classMapHolder. newComponent builds a
 * separate AppComponent2 from a new ComponentModule over this context.
 */
package app.device;

import android.content.Context;
import android.content.ContextWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

public final class ComponentContext extends ContextWrapper implements ComponentInterface {
    public final ClassMap componentMap;

    public ComponentContext(Context context) {
        super(context);
        // DoubleCheck.provider memoizes the provider so get() yields a single cached instance; it
        // is called once, right here.
        AppComponent2 moduleComponent = (AppComponent2) ((DoubleCheck) DoubleCheck.provider(new ComponentProvider(this, 0))).get();
        ClassMap componentHolder = (ClassMap) moduleComponent.classMapHolder.classMapProvider.get();
        Map componentHolder2 = Collections.singletonMap(ComponentModule.class, moduleComponent);
        // putAll with a singleton map adds one entry, replacing any earlier value for
        // ComponentModule.class.
        componentHolder.entries.putAll(componentHolder2);
        this.componentMap = componentHolder;
    }

    public final AppComponent2 newComponent() {
        ComponentContext context = Preconditions.checkNotNull(this);
        Preconditions.checkBuilderRequirement(context, ComponentContext.class);
        ComponentModule componentModule = new ComponentModule(context);
        return new AppComponent2(componentModule);
    }
}
