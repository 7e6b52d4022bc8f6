/*
 * WebView that enables JavaScript, installs an AssetWebViewClient and can load a page named by a
 * "webview_url" layout attribute. Values beginning with "http" load as URLs. Any other value is
 * read as an asset path, decoded as UTF-8, and loaded as HTML with the asset directory as the base
 * URL. Each constructor routes through init, which finally clears the cache and makes the
 * background transparent.
 */
package org.fennevel.common.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

import unnamed.AssetWebViewClient;

public class CommonWebView extends WebView {

	private void init(Context context, AttributeSet attrs) {
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NORMAL);
				
		setWebViewClient(new AssetWebViewClient(this, context));
		setBackgroundColor(0xFF000000);
		
		if (attrs != null) {
			String webViewUrl = attrs.getAttributeValue(null, "webview_url");
			if (webViewUrl != null) {
				if (webViewUrl.startsWith("http")) {
					loadUrl(webViewUrl);
				} else {
					loadAsset(webViewUrl);
				}
			}
		}
		clearCache(true);
		
		setBackgroundColor(0);
	}

	private void loadAsset(String webViewUrl) {		
		AssetManager assets = getContext().getAssets();		
		try {
			InputStream stream = assets.open(webViewUrl.substring(ASSET_PREFIX_LENGTH), AssetManager.ACCESS_BUFFER);
			final String content = readStream(stream);
			stream.close();
			// Using the asset directory as the base URL lets relative links and images in the page
			// resolve to other assets.
			loadDataWithBaseURL(ASSET, content, "text/html", "utf-8", null);
		} catch (IOException e) {
			// A missing or unreadable asset is only logged; the view keeps whatever it showed
			// before.
			e.printStackTrace();
		}
	}
	
	private static String readStream(InputStream stream) throws IOException {
		StringWriter sw = new StringWriter();
		if (stream == null)
		    return "";
		// The stream is decoded as UTF-8 in chunks of up to 1024 chars until read returns -1, and
		// each chunk is appended to the writer.
		char [] cbuf = new char [1024];
		Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        int len;
        while (true) {
            len = reader.read(cbuf);
            if (len == -1) {
                break;
            }
            sw.write(cbuf, 0, len);
        }	        
        return sw.toString();
    }

	public CommonWebView(Context context) {
		super(context);
		init(context, null);
	}
	
	public CommonWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CommonWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * These static constants are initialized when the class loads, before any constructor runs
	 * init, even though they are declared last.
	 */
	private static final String ASSET = "file:///android_asset/";
	private static final int ASSET_PREFIX_LENGTH = ASSET.length();

}
