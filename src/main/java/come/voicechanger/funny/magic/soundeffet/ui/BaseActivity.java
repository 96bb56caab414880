/*
 * Subclasses supply the layout id, the view setup and the data loading. The hooks run once per
 * onCreate, and getAdapter() builds one adapter per activity on first use.
 */
package come.voicechanger.funny.magic.soundeffet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import come.voicechanger.funny.magic.soundeffet.core.adapder.AppMultiTypeAdapter;
import come.voicechanger.funny.magic.soundeffet.utils.StatusBarUtil;

/**
 * A screen: sets its layout under a translucent status bar, then reads its intent, finds its
 * views, loads its data and sets its listeners, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final int STATUS_BAR_ALPHA = 112;
    private AppMultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ViewGroup content = findViewById(android.R.id.content);
        // The bar is styled around the first child of the content frame, which is the root of the
        // layout just set, so setContentView must come first. 112 is the alpha passed through.
        StatusBarUtil.setTranslucentStatusBarCompat(this, STATUS_BAR_ALPHA, content.getChildAt(0));
        // The intent is read before initView, so views can be set up from its values. Listeners
        // come last, after the views and data exist.
        handleIntent(getIntent());
        initView(savedInstanceState);
        initData();
        initListeners();
    }

    public abstract int getLayoutId();

    public void handleIntent(Intent intent) {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    public void initListeners() {
    }

    public AppMultiTypeAdapter getAdapter() {
        // The adapter is built on the first call, so initView, initData and initListeners all get
        // the same instance.
        if (adapter == null) {
            adapter = new AppMultiTypeAdapter(this);
        }
        return adapter;
    }
}
