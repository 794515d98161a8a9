/*
 * Reports the outcome of a batch send to AppMetrica as a custom event through an injected
 * IReporter. Each call builds a fresh attribute map and picks one of two event names by outcome.
 */
package ru.melrano.mobile.clickstream;

import androidx.annotation.NonNull;

import com.yandex.metrica.IReporter;

import java.util.HashMap;
import java.util.Map;

import ru.melrano.mobile.clickstream.utils.Preconditions;

public class AppMetricaDataSender {
    private final IReporter reporter;

    public AppMetricaDataSender(@NonNull IReporter reporter) {
        this.reporter = Preconditions.checkNotNull(reporter);
    }

    /**
     * The left count is recorded for both outcomes, while size is recorded only on success. For
     * example, isSuccess true, size 5, left 12 gives a success event with both attributes, and
     * isSuccess false gives a failure event carrying only left.
     */
    public void reportSimpleEvent(boolean isSuccess, int size, int left) {
        final Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("Осталось в БД", left);
        if (isSuccess) {
            eventAttributes.put("Отправлено событий", size);
            reporter.reportEvent("FromSberAnalyticsToAppMetrica: Событие отправлено успешно", eventAttributes);
        } else {
            reporter.reportEvent("FromSberAnalyticsToAppMetrica: Событие не отправлено", eventAttributes);
        }
    }
}
