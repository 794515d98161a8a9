/*
 * Wires the SDK's dependency graph around an Android Context and creates Session objects from it.
 * buildSession reads the ComponentModule registered in the context module's component map and
 * takes the component interface from its provider. It combines that interface with the stored Sm
 * and SdkDependencies, and each call returns a new Session.
 */
package zone.bi.mobile.sdk;

import android.content.Context;

import app.device.ClassMap;
import app.device.ComponentContext;
import app.device.ComponentInterface;
import app.device.ComponentModule;
import app.device.ComponentProvider;
import app.device.Session;

import dagger.internal.DoubleCheck;

import spay.Sm;

public final class CheckoutComponent {
    public final ComponentContext contextModule;
    public final DoubleCheck providerCache;
    public final Sm sdk;
    public final SdkDependencies dependencies;

    public CheckoutComponent(Context context, Sm sm, SdkDependencies sdkDependencies) {
        this.contextModule = new ComponentContext(context);
        // DoubleCheck memoizes the ComponentProvider, so the first get computes the value and
        // later calls return that same instance.
        this.providerCache = (DoubleCheck) DoubleCheck.provider(new ComponentProvider(this, 5));
        this.sdk = sm;
        this.dependencies = sdkDependencies;
    }

    public final Session buildSession() {
        ComponentModule componentModule = (ComponentModule) this.contextModule.componentMap.get(ComponentModule.class);
        ClassMap classMap = (ClassMap) componentModule.classMapProvider.get();
        ComponentInterface componentInterface = (ComponentInterface) componentModule.componentInterfaceProvider.get();
        Sm sm = this.sdk;
        SdkDependencies sdkDependencies = this.dependencies;
        return new Session(componentInterface, sm, sdkDependencies);
    }
}
