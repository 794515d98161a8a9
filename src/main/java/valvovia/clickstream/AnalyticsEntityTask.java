package valvovia.clickstream;

import ru.melrano.mobile.clickstream.models.data.SberbankAnalyticsEntity;

/**
 * The timer's task: sends what the entity has collected. The number is the call site's variant
 * tag; this task has one action.
 */
public final class AnalyticsEntityTask implements Runnable {

    private final SberbankAnalyticsEntity entity;

    public AnalyticsEntityTask(SberbankAnalyticsEntity entity, int variant) {
        this.entity = entity;
    }

    @Override
    public void run() {
        entity.requestRequestBean();
    }
}
