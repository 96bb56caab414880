/*
 * Settings page that shows the app's version name and opens PrivacyActivity from its privacy row.
 * On load it requests an interstitial and places a native ad in its container.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ads.player.AdLoader;

import come.voicechanger.funny.magic.soundeffet.App;
import come.voicechanger.funny.magic.soundeffet.R;

public class SettingActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView versionText;
    private RelativeLayout privacyLayout;
    private FrameLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.toolbar = findViewById(R.id.toolbar_setting);
        this.privacyLayout = findViewById(R.id.rel_privacy);
        this.versionText = findViewById(R.id.tv_version_name);
        this.adContainer = findViewById(R.id.view_ad_set);
    }

    @Override
    protected void initData() {
        loadAds();

        this.versionText.setText(this.getVersionName());
    }

    /**
     * Both requests share one try block, so an exception from the interstitial request skips the
     * native ad too.
     */
    private void loadAds() {
        try {
            AdLoader.getInstance().loadInterstitial("710001");

            AdLoader.getInstance().loadNativeAd(adContainer, "720001");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName for the app's own package through App.getInstance(). It returns an empty
     * string when there is no app instance or the package lookup fails, and passes a null
     * versionName through unchanged.
     */
    public String getVersionName() {
        Context context = App.getInstance();
        if (context == null) {
            return "";
        } else {
            String versionName = "";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return versionName;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        this.toolbar.setNavigationOnClickListener((view) -> {
            closePage(view);
        });
        this.privacyLayout.setOnClickListener((view) -> {
            openPrivacy(view);
        });
    }

    private void closePage(View view) {
        this.finish();
    }

    private void openPrivacy(View view) {
        this.startActivity(new Intent(this, PrivacyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
