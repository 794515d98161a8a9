package valvovia.lambdas;

import java.util.Map;

import ru.melrano.mobile.clickstream.db.SberbankAnalyticsDBGatewayImpl;

/** Stores a new profile map on the gateway's thread. The number is the call site's variant tag; this task has one action. */
public final class UpdateProfileTask implements Runnable {

    private final SberbankAnalyticsDBGatewayImpl gateway;
    private final Map argument;

    public UpdateProfileTask(int variant, SberbankAnalyticsDBGatewayImpl gateway, Map argument) {
        this.gateway = gateway;
        this.argument = argument;
    }

    @Override
    public void run() {
        SberbankAnalyticsDBGatewayImpl.runSyncProfile(gateway, argument);
    }
}
