// Stand-in for the outside library android-customtabs (saschpe.android:customtabs), which no
// registry serves: only the members this project calls.
package saschpe.android.customtabs;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a page in a plain WebView, for when no browser is available. */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_TITLE = "saschpe.android.customtabs.WebViewActivity.EXTRA_TITLE";
    public static final String EXTRA_URL = "saschpe.android.customtabs.WebViewActivity.EXTRA_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
