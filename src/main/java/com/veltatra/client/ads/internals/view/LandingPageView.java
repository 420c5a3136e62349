/*
 * Everything is built in the constructor: the WebView fills the layout and the two buttons from
 * MediaPlayer.addButton sit on top of it. Child 0 is therefore the WebView, child 1 the close
 * button and child 2 the replay button, and the tests click by these indices. The owner sets the
 * URL, the click and download listeners and the button size after construction. It must also
 * forward activity pause and resume so that the WebView stops and restarts its work. hide uses
 * GONE, so the hidden view takes no layout space.
 */
package com.veltatra.client.ads.internals.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Landing page shown after the video: a WebView with a close button at the top right and a
 * replay button at the top left.
 */
public class LandingPageView extends RelativeLayout {

    private final WebView webView;
    private final Button closeButton;
    private final Button lookBackButton;

    public LandingPageView(Context context) {
        super(context);

        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        closeButton = MediaPlayer.addButton(this, "关闭", RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.ALIGN_PARENT_RIGHT);
        // Zero padding leaves the whole setSize square to the button's text.
        closeButton.setPadding(0, 0, 0, 0);

        lookBackButton = MediaPlayer.addButton(this, "重播", RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.ALIGN_PARENT_LEFT);
        lookBackButton.setPadding(0, 0, 0, 0);
    }

    /**
     * Sets the width and height of both buttons, in px.
     */
    public void setSize(int px) {
        // Edits the RelativeLayout.LayoutParams that addButton set, so the corner rules are kept;
        // setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams closeParams = closeButton.getLayoutParams();
        closeParams.width = px;
        closeParams.height = px;
        closeButton.setLayoutParams(closeParams);

        ViewGroup.LayoutParams lookBackParams = lookBackButton.getLayoutParams();
        lookBackParams.width = px;
        lookBackParams.height = px;
        lookBackButton.setLayoutParams(lookBackParams);
    }

    public void setLandingViewUrl(String url) {
        webView.loadUrl(url);
    }

    public void setCloseViewClickListener(View.OnClickListener l) {
        closeButton.setOnClickListener(l);
    }

    public void setLookBackViewClickListener(View.OnClickListener l) {
        lookBackButton.setOnClickListener(l);
    }

    public void setLandingViewDownloadListener(DownloadListener l) {
        webView.setDownloadListener(l);
    }

    public WebView getWebView() {
        return webView;
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }
}
