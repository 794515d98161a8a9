package valvovia.dbgateway;

import java.util.List;

import ru.melrano.mobile.clickstream.db.SberbankAnalyticsDBGatewayImpl;

/** Deletes the sent rows on the gateway's thread. The number is the call site's variant tag; this task has one action. */
public final class DeleteDataTask implements Runnable {

    private final SberbankAnalyticsDBGatewayImpl gateway;
    private final List argument;

    public DeleteDataTask(int variant, SberbankAnalyticsDBGatewayImpl gateway, List argument) {
        this.gateway = gateway;
        this.argument = argument;
    }

    @Override
    public void run() {
        SberbankAnalyticsDBGatewayImpl.runDeleteData(gateway, argument);
    }
}
