/*
 * Shows the privacy policy page in an AppWebView that reports progress to a ProgressBar, and
 * closes on the toolbar's navigation button.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import come.voicechanger.funny.magic.soundeffet.R;
import come.voicechanger.funny.magic.soundeffet.utils.AppWebView;

public class PrivacyActivity extends BaseActivity {
    private AppWebView webView;
    private ProgressBar progressBar;
    private Toolbar toolbar;

    /**
     * Fixed address, loaded in initData only when it is non-empty.
     */
    private String privacyUrl = "https://policy.example/privacy/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.toolbar = findViewById(R.id.toolbar_privacy);
        this.webView = findViewById(R.id.webview_privacy);
        this.progressBar = findViewById(R.id.progressBar);
        // The progress bar is attached before initData loads the page, so it can follow the first
        // load.
        this.webView.setProgressBar(this.progressBar);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(this.privacyUrl)) {
            this.webView.setLoadUrl(this.privacyUrl);
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.toolbar.setNavigationOnClickListener((view) -> {
            closePage(view);
        });
    }

    private void closePage(View view) {
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
