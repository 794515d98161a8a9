/*
 * Fallback handler that ignores every event and reports the feature enabled for any source,
 * including null.
 */
package npi.spay;

public final class DefaultBnplFeatureHandler implements BnplFeatureHandler {

    @Override
    public final void handleEvent(BnplEvent bnplEvent) {
    }

    @Override
    public final Object isEnabled(BnplSource bnplSource) {
        return Boolean.TRUE;
    }
}
