/*
 * Wraps one zero-argument accessor of a captcha activity as a Kotlin Function0, so a single class
 * can hand out a callback for each accessor. The variant fixed at construction picks which static
 * accessor invoke calls with the stored activity. The accessor's return value is passed straight
 * back.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

import ru.ralveto.sdk.lite.presentationlayer.GidCaptchaActivity;

public final class CaptchaActivityInvoker implements Function0 {

    // Selects which accessor of the activity is called.
    public final int variant;
    public final GidCaptchaActivity activity;

    /**
     * Keeps a strong reference to the activity for as long as this invoker is held.
     */
    public CaptchaActivityInvoker(GidCaptchaActivity gidCaptchaActivity, int variant) {
        this.variant = variant;
        this.activity = gidCaptchaActivity;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 19 each map to one accessor. Any other value, including negatives, falls
        // through to the default accessor.
        switch (this.variant) {
            case 0:
                return GidCaptchaActivity.s(this.activity);
            case 1:
                return GidCaptchaActivity.A(this.activity);
            case 2:
                return GidCaptchaActivity.D(this.activity);
            case 3:
                return GidCaptchaActivity.r(this.activity);
            case 4:
                return GidCaptchaActivity.G(this.activity);
            case 5:
                return GidCaptchaActivity.j(this.activity);
            case 6:
                return GidCaptchaActivity.i(this.activity);
            case 7:
                return GidCaptchaActivity.K(this.activity);
            case 8:
                return GidCaptchaActivity.t(this.activity);
            case 9:
                return GidCaptchaActivity.u(this.activity);
            case 10:
                return GidCaptchaActivity.v(this.activity);
            case 11:
                return GidCaptchaActivity.I(this.activity);
            case 12:
                return GidCaptchaActivity.C(this.activity);
            case 13:
                return GidCaptchaActivity.n(this.activity);
            case 14:
                return GidCaptchaActivity.w(this.activity);
            case 15:
                return GidCaptchaActivity.J(this.activity);
            case 16:
                return GidCaptchaActivity.o(this.activity);
            case 17:
                return GidCaptchaActivity.z(this.activity);
            case 18:
                return GidCaptchaActivity.F(this.activity);
            case 19:
                return GidCaptchaActivity.p(this.activity);
            default:
                return GidCaptchaActivity.l(this.activity);
        }
    }
}
