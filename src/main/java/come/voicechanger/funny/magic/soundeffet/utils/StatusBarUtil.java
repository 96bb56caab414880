/*
 * Gives an activity a see-through status bar with a black tint of a chosen alpha. On KitKat and
 * later, the window is first made translucent. Next, a view as high as the status bar, with id
 * statusbarutil_translucent_view, is added to the content view or reused from it. An optional view
 * is then pushed down by the status bar height. The compat entry point also runs a cleanup, only
 * on API 19 and 20: it removes a decor-view child with id statusbarutil_fake_status_bar_view and
 * clears the root layout's padding. Below KitKat nothing is changed.
 */
package come.voicechanger.funny.magic.soundeffet.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import come.voicechanger.funny.magic.soundeffet.R;

public class StatusBarUtil{
    /**
     * statusBarAlpha is the alpha passed to Color.argb, from 0 (fully clear) to 255 (opaque
     * black); for example 112 gives about 44% black.
     */
    public static void setTranslucentStatusBar(Activity activity, int statusBarAlpha, View offsetView){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            AppLogger.logInfo("StatusBarUtil", "不符合SDK版本----return");
            return;
        }
        AppLogger.logInfo("StatusBarUtil", "符合SDK版本----开始设置");
        setWindowTranslucent(activity);

        addTranslucentView(activity, statusBarAlpha);

        // Shift the given view down by the status bar height.
        if (offsetView != null) {
            // The cast requires the offset view's layout params to be margin params. The top
            // margin grows by the bar height on every call, so calling twice with the same view
            // shifts it down by twice the height.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) offsetView.getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin + getStatusBarHeight(activity), lp.rightMargin, lp.bottomMargin);
        }

    }

    public static void setTranslucentStatusBarCompat(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentStatusBar(activity,statusBarAlpha,offsetView);
        // The cleanup runs after the tint has been set up, and only on API 19 and 20.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            AppLogger.logInfo("StatusBarUtil", "清除Activity的Setting------->开始");
            removeFakeStatusBar(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void removeFakeStatusBar(Activity activity) {
        // The lookup covers the whole decor view, not only the content view. If the view is found,
        // it is removed and all four paddings of the content view's first child are set to zero,
        // dropping any padding that child had of its own.
        ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = decorViewGroup.findViewById(R.id.statusbarutil_fake_status_bar_view);
        AppLogger.logInfo("StatusBarUtil", "Setting寻找fakeStatusBarView");
        if (fakeStatusBarView != null) {
            AppLogger.logInfo("StatusBarUtil", "fakeStatusBarView不为空则移除");
            decorViewGroup.removeView(fakeStatusBarView);
            //移除
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    // Add a semi-transparent Status View in the content view for setting statusBarAlpha.
    private static void addTranslucentView(Activity activity, int statusBarAlpha) {
        AppLogger.logInfo("StatusBarUtil", "添加半透明矩形条------->start");
        // Reusing the view found by id keeps repeated calls from stacking several tint views; only
        // its visibility and colour are refreshed.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View fakeTranslucentView = contentView.findViewById(R.id.statusbarutil_translucent_view);

        if (fakeTranslucentView != null) {
            AppLogger.logInfo("StatusBarUtil", "fakeTranslucentView不为null");
            if (fakeTranslucentView.getVisibility() == View.GONE) {
                fakeTranslucentView.setVisibility(View.VISIBLE);
            }
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            AppLogger.logInfo("StatusBarUtil", "fakeTranslucentView为null");
            // The new view is added as the last child of the content view, so it draws over the
            // earlier children at the top edge.
            contentView.addView(createTranslucentView(activity, statusBarAlpha));

            AppLogger.logInfo("StatusBarUtil", "add  fakeTranslucentView");
        }
    }
    /**
     * Makes the window's status bar translucent on KITKAT or later.
     */
    private static void setWindowTranslucent(Activity activity) {
        // From Lollipop on, the bar colour itself is set to transparent and the layout flags let
        // content lay out under the bar; on KitKat, the translucent-status window flag does this
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppLogger.logInfo("StatusBarUtil", ">21设置Activity状态栏透明");
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppLogger.logInfo("StatusBarUtil", ">19设置Activity状态栏透明");
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        AppLogger.logInfo("StatusBarUtil", "设置Activity状态栏透明--->complete");
    }


    /**
     * Creates a rectangle as high as the status bar and gives it a translucent black background.
     *
     * @return semi-transparent StatusBarView
     */
    private static StatusBarView createTranslucentView(Activity activity, int statusBarAlpha) {
        StatusBarView fakeTranslucentView = new StatusBarView(activity);
        // The view is full width, exactly the status bar height, and black with the caller's
        // alpha; the id set below lets addTranslucentView find it again on later calls.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        fakeTranslucentView.setLayoutParams(params);
        fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        fakeTranslucentView.setId(R.id.statusbarutil_translucent_view);
        return fakeTranslucentView;
    }

    /**
     * Gets the height of the status bar.
     */
    private static int getStatusBarHeight(Context context) {
        // Reads the platform dimen status_bar_height in pixels; if the lookup yields id 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Define a Status View.
     */
    public static class StatusBarView extends View{
        public StatusBarView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
        public StatusBarView(Context context) {
            super(context);
        }
    }
}
