package valvovia.runnables;

import java.util.Date;

import ru.melrano.mobile.clickstream.db.SberbankAnalyticsDBGatewayImpl;

/** Prepares the database on the gateway's thread. The number is the call site's variant tag; this task has one action. */
public final class PrepareDbTask implements Runnable {

    private final SberbankAnalyticsDBGatewayImpl gateway;
    private final Date argument;

    public PrepareDbTask(int variant, SberbankAnalyticsDBGatewayImpl gateway, Date argument) {
        this.gateway = gateway;
        this.argument = argument;
    }

    @Override
    public void run() {
        SberbankAnalyticsDBGatewayImpl.runPrepareDb(gateway, argument);
    }
}
