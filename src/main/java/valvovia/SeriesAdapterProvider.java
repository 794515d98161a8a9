/*
 * Factory lambda over a SeriesComponent whose mode picks which adapter it returns.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

import one.premier.video.presentationlayer.adapters.SeriesLoadStateAdapter;
import one.premier.video.presentationlayer.series.SeriesComponent;

public final class SeriesAdapterProvider implements Function0 {
    public final int mode;
    public final SeriesComponent component;

    public SeriesAdapterProvider(SeriesComponent seriesComponent, int i) {
        this.mode = i;
        this.component = seriesComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 asks the component to create a fresh series adapter.
                return this.component.createSeriesAdapter();
            default:
                SeriesComponent seriesComponent = this.component;
                // Any other mode wraps the component's existing adapter with a load-state header
                // and footer, each a separate SeriesLoadStateAdapter instance.
                return seriesComponent.getAdapter().withLoadStateHeaderAndFooter(new SeriesLoadStateAdapter(seriesComponent), new SeriesLoadStateAdapter(seriesComponent));
        }
    }
}
