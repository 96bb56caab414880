/*
 * Application subclass that configures the SDK while the base context is attached, before
 * super.attachBaseContext runs, then starts AppSdk in onCreate, which also records the instance
 * that getInstance returns.
 */
package come.voicechanger.funny.magic.soundeffet;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.ads.player.core.AppSdk;
import com.ads.player.core.SdkConfig;
import com.ads.player.core.SdkManager;

import come.voicechanger.funny.magic.soundeffet.ui.MainHomeActivity;

public class App extends MultiDexApplication {
	/**
	 * Set only in onCreate, so getInstance returns null if called before the application has been
	 * created.
	 */
	private static App instance;

	@Override
	protected void attachBaseContext(Context context) {
        if(context != null){
            initSdk(context);
        }

        super.attachBaseContext(context);
    }

    private void initSdk(Context context) {
        // Any Throwable is caught and printed, so a failing SDK setup does not stop the base
        // context from being attached.
        try {
            SdkConfig sdkParams = new SdkConfig("Magical Voice Changer", "Magical Voice Changer", R.mipmap.ic_launcher, MainHomeActivity.class,
                    R.mipmap.ic_launcher, "Magical Voice Changer");
            SdkManager.getInstance().init(context, sdkParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			AppSdk.start(this, "YOUR_APP_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static App getInstance() {
		return instance;
	}
}
