/*
 * In-app web view that loads either an article's link or a plain url from the intent. It runs with
 * JavaScript and media autoplay enabled and shows the progress dialog until the page finishes.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import betting.tips.probet.R;
import betting.tips.probet.firebase.analytics.Analytics;
import betting.tips.probet.models.news.Article;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BrowserActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);

        Analytics.userSelectedBrowser(this);

        if(webView != null) {
            webView.setWebChromeClient(new WebChromeClient());

            // Lets page media start without a user tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            // Together these scale wide pages to fit the screen width.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            webView.setWebViewClient(new WebViewClient());

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Dismissing here pairs with the show calls below; if the page never finishes,
                    // the dialog stays until cancelled.
                    pd.dismiss();
                }

            });

            // The article extra takes precedence over url; with neither, nothing loads and no
            // dialog appears.
            if (getIntent().getParcelableExtra("article") != null) {
                Article article = getIntent().getParcelableExtra("article");
                pd.show();
                webView.loadUrl(article.getLink());
            } else if (getIntent().getStringExtra("url") != null) {
                pd.show();
                webView.loadUrl(getIntent().getStringExtra("url"));
            }
        }
    }
}
