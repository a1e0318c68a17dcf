/*
 * Caches the four child views of one list row, found once by resource name when the row is
 * inflated. AppListAdapter.getView can then rebind a recycled row without searching again. The
 * adapter supplies the activity used to resolve the ids.
 */
package ads.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.util.AppUtils;

final class ViewHolder {
    final AppListAdapter adapter;
    public ImageView icon;
    public TextView name;
    public TextView desc;
    public Button downloadButton;

    public ViewHolder(AppListAdapter adapter, View view) {
        this.adapter = adapter;
        this.icon = view.findViewById(AppUtils.getResourceId("icon", "id", adapter.activity));
        this.name = view.findViewById(AppUtils.getResourceId("name", "id", adapter.activity));
        this.desc = view.findViewById(AppUtils.getResourceId("desc", "id", adapter.activity));
        this.downloadButton = view.findViewById(AppUtils.getResourceId("downbtn", "id", adapter.activity));
    }
}
