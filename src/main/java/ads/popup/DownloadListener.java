/*
 * Starts the download for one list row's item and disables that row's button so repeated taps
 * don't start it again. AppListAdapter re-enables the button when the row is bound again.
 */
package ads.popup;

import android.view.View;

import ads.model.AdItem;
import ads.model.DownloadReceiver;

final class DownloadListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final AdItem app;
    final ViewHolder holder;

    DownloadListener(AppListAdapter adapter, AdItem app, ViewHolder holder) {
        this.adapter = adapter;
        this.app = app;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadReceiver.startDownload(this.adapter.activity, app);
        this.holder.downloadButton.setEnabled(false);
    }
}
