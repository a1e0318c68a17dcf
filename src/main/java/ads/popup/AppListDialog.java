/*
 * Shows a dialog listing the ad items that a touch outside does not close, built from resources
 * looked up by name at runtime. AppListAdapter fills the list, row taps go to ItemClickListener
 * and the close button goes to CloseListener. dialog is kept as a field so those listeners can
 * dismiss it.
 */
package ads.popup;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ads.model.AdItem;
import net.util.AppUtils;

public final class AppListDialog {
    List<AdItem> apps = new ArrayList<AdItem>();
    Activity activity;
    Dialog dialog;
    private ImageView closeButton;

    public AppListDialog(Activity activity, List<AdItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    public final void show() {
        dialog = new Dialog(activity, AppUtils.getResourceId("r87f", "style", activity));
        dialog.setContentView(AppUtils.getResourceId("lo289", "layout", activity));
        dialog.setCanceledOnTouchOutside(false);

        closeButton = dialog.findViewById(AppUtils.getResourceId("ag007x", "id", activity));
        closeButton.setOnClickListener(new CloseListener(this));

        ListView adList = dialog.findViewById(AppUtils.getResourceId("appcenterlist", "id", activity));
        adList.setAdapter(new AppListAdapter(this, activity, apps));

        adList.setOnItemClickListener(new ItemClickListener(this));

        // An exception from dialog.show, for example when the activity's window is gone, is
        // printed and swallowed so the caller is not interrupted.
        try {
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
