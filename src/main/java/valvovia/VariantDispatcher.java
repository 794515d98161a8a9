/*
 * Implements many single-method interfaces at once; each method hands its arguments, unchanged, to
 * a static function and returns that function's result. Methods that switch on the variant set at
 * construction pick the function by that number. The other methods call one fixed function
 * whatever the variant. The variant is the only state.
 */
package valvovia;

import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import yads.h63;
import yads.h73;
import yads.hw2;
import yads.k73;
import yads.k93;
import yads.l73;
import yads.ms2;
import yads.n33;
import yads.on3;
import yads.os2;

public final class VariantDispatcher implements OnApplyWindowInsetsListener, io.appmetrica.analytics.impl.j6, yads.wq, yads.sq0, yads.l00, yads.pf1, yads.t21, PurchasesUpdatedListener, yads.xy0, FunctionWithThrowable, yads.md0, yads.iz, com.my.tracker.obfuscated.b2 {
    public final int variant;
    
    public VariantDispatcher(int variant) {
        this.variant = variant;
    }
    
    @Override
    public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only variant 25 uses od0.a; any other value, e.g. 0, falls to od0.b.
        switch (this.variant) {
            case 25:
                return yads.od0.a();
            default:
                return yads.od0.b();
        }
    }
    
    @Override
    public final void a(Object value, yads.ew0 ew) {
        // The value is cast to af, so an argument of any other type throws ClassCastException.
        yads.kb0.a(((yads.af) value), ew);
    }
    
    @Override
    public final void accept(Object value) {
        // The value must be an ms2; the cast throws for other types.
        os2.a(((ms2) value));
    }
    
    @Override
    public final Object apply(Object value) {
        // Variant 18 treats the value as an h73; every other variant casts it to
        // SubscriptionManager.
        switch (this.variant) {
            case 18:
                return yads.mv1.a(((h73) value));
            default:
                return io.appmetrica.analytics.impl.nl.b(((SubscriptionManager) value));
        }
    }
    
    @Override
    public final boolean a(int first, int second, int third, int fourth, int fifth) {
        return yads.kv1.a(first, second, third, fourth, fifth);
    }
    
    @Override
    public final yads.nq0[] createExtractors() {
        // Variants 4, 8, 10, 12, 17 and 24 each pick their own extractor array; any other, e.g. 0,
        // gets on3.a's array.
        switch (this.variant) {
            case 4:
                return yads.gw0.a();
            case 8:
                return yads.i0.a();
            case 10:
                return k93.a();
            case 12:
                return yads.kv1.a();
            case 17:
                return yads.mv1.d();
            case 24:
                return yads.o92.a();
            default:
                return on3.a();
        }
    }
    
    @Override
    public final yads.xq fromBundle(Bundle bundle) {
        // Nine variants have their own bundle reader; any other, e.g. 7, uses o20.a.
        switch (this.variant) {
            case 3:
                return yads.gc2.b(bundle);
            case 5:
                return h63.b(bundle);
            case 6:
                return yads.hm1.a(bundle);
            case 9:
                return k73.a(bundle);
            case 14:
                return l73.a(bundle);
            case 15:
                return yads.lm1.a(bundle);
            case 19:
                return yads.mx.a(bundle);
            case 20:
                return n33.b(bundle);
            case 22:
                return yads.nx0.a(bundle);
            default:
                return yads.o20.a(bundle);
        }
    }
    
    @Override
    public final Object a_5() {
        return com.my.tracker.obfuscated.p2.e();
    }
    
    @Override
    public final void onInitializationCompleted() {
        hw2.a();
    }
    
    @Override
    public final boolean a(Throwable error) {
        return io.appmetrica.analytics.impl.g2.a(error);
    }
    
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Variant 0 uses fy0.a; every other variant uses fy0.b.
        switch (this.variant) {
            case 0:
                return yads.fy0.a(view, insets);
            default:
                return yads.fy0.b(view, insets);
        }
    }
    
    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        // The billing result and purchase list are passed on unchanged.
        com.my.tracker.obfuscated.m0.e(result, purchases);
    }
}
