package valvovia.dbgateway;

import java.util.List;

import ru.melrano.mobile.clickstream.db.SberbankAnalyticsDBGatewayImpl;

/** Marks rows as being sent on the gateway's thread. The number is the call site's variant tag; this task has one action. */
public final class MarkDataAsSendingTask implements Runnable {

    private final SberbankAnalyticsDBGatewayImpl gateway;
    private final List argument;

    public MarkDataAsSendingTask(int variant, SberbankAnalyticsDBGatewayImpl gateway, List argument) {
        this.gateway = gateway;
        this.argument = argument;
    }

    @Override
    public void run() {
        SberbankAnalyticsDBGatewayImpl.runMarkDataAsSending(gateway, argument);
    }
}
