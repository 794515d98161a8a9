package valvovia.converters;

import androidx.annotation.NonNull;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;
import ru.melrano.mobile.clickstream.models.data.converters.ConverterToAnalyticsRequestBean;
import ru.melrano.mobile.clickstream.network.SberbankAnalyticsNetworkResult;

/** The request bean a network result was made for. */
public final class AnalyticsRequestBeanConverter implements ConverterToAnalyticsRequestBean<SberbankAnalyticsNetworkResult> {
    @NonNull
    @Override
    public AnalyticsRequestBean convert(@NonNull SberbankAnalyticsNetworkResult from) {
        return from.getRequestBean();
    }
}
