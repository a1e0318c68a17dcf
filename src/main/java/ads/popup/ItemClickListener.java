/*
 * Acts on a tap on an AppListDialog row by item type: 1 opens the item's ImageDialog, 2 opens its
 * web page, 3 starts a download at once, and any other type does nothing. The position indexes the
 * dialog's list, which is the same list the adapter shows.
 */
package ads.popup;

import android.view.View;
import android.widget.AdapterView;

import ads.model.AdItem;
import ads.model.DownloadReceiver;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final AppListDialog owner;

    ItemClickListener(AppListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdItem app = this.owner.apps.get(position);
        switch (app.getType()) {
            case 1:
                new ImageDialog(this.owner.activity, app).show();
                return;
            case 2:
                DownloadReceiver.openWeb(this.owner.activity, app);
                return;
            case 3:
                DownloadReceiver.startDownload(this.owner.activity, app);
                break;
            default:
        }

    }
}
