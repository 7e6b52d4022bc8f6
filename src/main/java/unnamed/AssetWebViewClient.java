package unnamed;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.fennevel.common.view.CommonWebView;

/**
 * Keeps pages from the app's assets in the CommonWebView; any other link (web pages, market) is
 * handed to the apps that handle it, since the view is only meant to show the local pages.
 */
public class AssetWebViewClient extends WebViewClient {
	final CommonWebView webView;
	final Context context;

	public AssetWebViewClient(CommonWebView webView, Context context) {
		this.webView = webView;
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("file:///android_asset/")) {
			webView.loadUrl(url);
		} else {
			AppUtils.openUri(context, android.net.Uri.parse(url));
		}
		return true;
	}
}
