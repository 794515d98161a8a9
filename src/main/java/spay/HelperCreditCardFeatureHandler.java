/*
 * A feature handler that reports the credit-card helper as enabled on every call and ignores
 * parameter updates.
 */
package spay;

public final class HelperCreditCardFeatureHandler implements FeatureHandler {


    @Override
    public final void updateParameter(ProcessParameter parameters) {
    }

    @Override
    public final Object isEnabled(FeatureContext context) {
        // Boxed because isEnabled returns Object.
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        return "HelperCreditCardFeatureHandlerImpl(isHelperCreditCardEnabledByConfig=true)";
    }
}
