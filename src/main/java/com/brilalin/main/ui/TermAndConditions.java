/*
 * Shows a web page full-screen: on creation the activity inflates its layout and loads a fixed
 * address into the layout's WebView.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class TermAndConditions extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_term_and_conditions);
	
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.loadUrl("http://terms.example/messagePage");
	}

}
