/*
 * Keeps three enable flags fed by toggle events and answers, per payment source, whether the BNPL
 * feature is on. isEnabled reads the flags directly, so it reflects only the toggles passed to
 * handleEvent before it. The flags are plain mutable booleans with no synchronization between the
 * two methods.
 */
package npi.spay;

import kotlin.NoWhenBranchMatchedException;

import valvovia.ComposeNodeHelper;

public final class BnplFeatureHandlerImpl implements BnplFeatureHandler {
    /**
     * All three start false, so both sources report false until matching toggle events arrive.
     */
    public boolean isBnplEnabledByBank;
    public boolean isBnplEnabledByMerch;
    public boolean isBnplEnabledByUser;

    @Override
    public final void handleEvent(BnplEvent bnplEvent) {
        // Events that are not toggles become null here and leave every flag unchanged.
        BnplFeatureToggle bnplFeatureToggle;
        if (bnplEvent instanceof BnplFeatureToggle) {
            bnplFeatureToggle = (BnplFeatureToggle) bnplEvent;
        } else {
            bnplFeatureToggle = null;
        }
        if (bnplFeatureToggle != null) {
            // Each toggle subtype overwrites exactly one flag, a later event of the same subtype
            // replaces the earlier value, and any other toggle subtype changes nothing.
            if (bnplFeatureToggle instanceof IsEnabledByBank) {
                this.isBnplEnabledByBank = ((IsEnabledByBank) bnplFeatureToggle).enabled;
            } else if (bnplFeatureToggle instanceof IsEnabledByMerchant) {
                this.isBnplEnabledByMerch = ((IsEnabledByMerchant) bnplFeatureToggle).enabled;
            } else if (bnplFeatureToggle instanceof IsEnabledByUser) {
                this.isBnplEnabledByUser = ((IsEnabledByUser) bnplFeatureToggle).value;
            }
        }
    }

    @Override
    public final Object isEnabled(BnplSource bnplSource) {
        PaymentSource paymentSource;
        if (bnplSource instanceof PaymentSource) {
            paymentSource = (PaymentSource) bnplSource;
        } else {
            paymentSource = null;
        }
        if (paymentSource != null) {
            // Ordinal 0 needs both the merchant and the bank flag, ordinal 1 depends only on the
            // user flag: merchant true, bank false and user true give FALSE for ordinal 0 but TRUE
            // for ordinal 1.
            int ordinal = paymentSource.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return Boolean.valueOf(this.isBnplEnabledByUser);
                }
                // Any further PaymentSource constant reaches this throw until it gets its own
                // branch.
                throw new NoWhenBranchMatchedException();
            } else if (this.isBnplEnabledByMerch && this.isBnplEnabledByBank) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            // A source of another BnplSource type is rejected with its string form as the message;
            // a null source also lands here, with the message "null".
            throw new UnknownSourceException(String.valueOf(bnplSource));
        }
    }

    @Override
    public final String toString() {
        boolean byMerch = this.isBnplEnabledByMerch;
        boolean byBank = this.isBnplEnabledByBank;
        boolean byUser = this.isBnplEnabledByUser;
        StringBuilder sb = new StringBuilder("BnplFeatureHandlerImpl(isBnplEnabledByMerch=");
        sb.append(byMerch);
        // The config entry is printed as a constant true; no field backs it.
        sb.append(", isBnplEnabledByConfig=");
        sb.append(true);
        sb.append(", isBnplEnabledByBank=");
        sb.append(byBank);
        sb.append(", isBnplEnabledByUser=");
        return ComposeNodeHelper.appendAndBuild(sb, ")", byUser);
    }
}
