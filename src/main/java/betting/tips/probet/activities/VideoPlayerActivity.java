/*
 * Reads a Video from the intent extras and shows its embed HTML in a WebView that runs scripts and
 * lets media play without a tap; views are bound before the extra is read.
 */
package betting.tips.probet.activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import betting.tips.probet.R;
import betting.tips.probet.models.videos.Video;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Plays the "video" extra by loading its embed HTML into the WebView.
 */
public class VideoPlayerActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Must follow setContentView, since webView is looked up in the layout inflated there.
        ButterKnife.bind(this);

        // Without a "video" extra nothing is loaded and the WebView stays blank.
        Video video = getIntent().getParcelableExtra("video");
        if (video != null) {
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            // Lets an embedded player start playback without the user tapping it first.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // A null base URL makes the page's base about:blank, so relative links in the embed
            // resolve against no server.
            webView.loadDataWithBaseURL(null, video.getEmbed(), "text/html", "UTF-8", null);
        }
    }
}
