/*
 * Supplies ThreeTenBP with time-zone rules loaded from a named file in the app's assets.
 */
package valvovia;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class AssetZoneRulesInitializer extends ZoneRulesInitializer {
    public final String assetFileName;
    public final Context context;

    public AssetZoneRulesInitializer(Context context, String assetFileName) {
        this.context = context;
        this.assetFileName = assetFileName;
    }

    @Override
    public void initializeProviders() {
        String str = this.assetFileName;
        InputStream inputStream = null;
        try {
            // Registration happens while the stream is still open; the stream is closed only after
            // this try block.
            inputStream = this.context.getAssets().open(str);
            ZoneRulesProvider.registerProvider(new TzdbZoneRulesProvider(inputStream));
        } catch (IOException e) {
            throw new IllegalStateException(str + " missing from assets", e);
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
