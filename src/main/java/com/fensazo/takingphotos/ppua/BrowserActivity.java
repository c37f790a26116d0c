/*
 * Shows a titled web page. The intent's name extra becomes the title and its URL extra is loaded
 * into the WebView; the back icon closes the screen.
 */
package com.fensazo.takingphotos.ppua;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.fensazo.takingphotos.R;

/** Shows the page at the intent's "URL" under the title "name". */
public class BrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
        findViewById(R.id.backIcon).setOnClickListener(v -> finish());
    }
}
