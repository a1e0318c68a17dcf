/*
 * Inserts the ad into the host activity's window on the UI thread. It moves every child of the
 * decor view into a new wrapper of the same layout kind and puts the wrapper and the ad into one
 * FrameLayout. That FrameLayout is added back to the decor view, so the ad is drawn over the
 * original content. AdManager.position picks a popup or a banner and where it sits, and margin
 * sets its distance from the edge in dp.
 */
package ads.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import ads.model.AdItem;
import net.util.AppUtils;

final class ShowAdRunnable implements Runnable {
    final ServerHandler owner;
    final List<AdItem> apps;

    ShowAdRunnable(ServerHandler owner, List<AdItem> apps) {
        this.owner = owner;
        this.apps = apps;
    }

    @Override
    public final void run() {
        Activity activity = this.owner.activity;
        AdManager manager = this.owner.manager;
        FrameLayout container = new FrameLayout(activity);

        // Move the decor view's content into a wrapper so the ad can be layered above it
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Only LinearLayout, RelativeLayout and FrameLayout decor views get a wrapper; with any
        // other kind, wrapper stays null and the move below throws.
        ViewGroup wrapper = null;
        if (decorView instanceof LinearLayout) {
            new StringBuilder().append("x6R0").append(8885).toString();
            wrapper = new LinearLayout(activity);
            ((LinearLayout) wrapper).setOrientation(LinearLayout.VERTICAL);

        } else if (decorView instanceof RelativeLayout) {
            new StringBuilder().append("sZGZ5").append(5681).toString();
            wrapper = new RelativeLayout(activity);
        } else if (decorView instanceof FrameLayout) {
            wrapper = new FrameLayout(activity);
        }

        // Each child is removed before it is added because a view can have only one parent. Taking
        // index 0 each time drains the children in order, so they keep their stacking in the
        // wrapper.
        while (decorView.getChildCount() > 0) {
            View child = decorView.getChildAt(0);
            decorView.removeViewAt(0);
            wrapper.addView(child);
        }

        container.addView(wrapper);
        View adView = null;
        // Positions below 90 get the popup, and 90 and above get the banner.
        if (manager.position < 90) {
            AdPopup adPopup = new AdPopup(activity, this.apps);
            adView = adPopup.createView();
        } else {
            AdBanner adBanner = new AdBanner(activity, this.apps);
            adView = adBanner.buildView();
        }

        LayoutParams params;
        // Only a portrait popup spans the full width; a landscape popup and every banner wrap
        // their content.
        if (AppUtils.isPortrait(activity) && manager.position < 90) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        } else {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        // Positions 88-93 pick the screen edge or corner for the ad
        int marginPx = AppUtils.dipToPx(activity, manager.margin);
        // Other positions leave the FrameLayout default gravity, top left, with no margin. For 88
        // and 89 the portrait case needs no horizontal centering because the popup already fills
        // the width.
        switch (manager.position) {
            case 88:
                params.gravity = AppUtils.isPortrait(activity) ? Gravity.BOTTOM : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                params.bottomMargin = marginPx;
                break;
            case 89:
                params.gravity = AppUtils.isPortrait(activity) ? Gravity.TOP : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.topMargin = marginPx;
                break;
            case 90:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.topMargin = marginPx;
                break;
            case 91:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                params.topMargin = marginPx;
                break;
            case 92:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                params.bottomMargin = marginPx;
                break;
            case 93:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                params.bottomMargin = marginPx;
        }

        container.addView(adView, params);
        decorView.addView(container);
    }

}
