/*
 * Opens the web page for the row's item on click; AppListAdapter attaches it to type 2 rows in
 * place of a download listener.
 */
package ads.popup;

import android.view.View;

import ads.model.AdItem;
import ads.model.DownloadReceiver;

final class OpenWebListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final AdItem app;

    OpenWebListener(AppListAdapter adapter, AdItem app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        DownloadReceiver.openWeb(this.adapter.activity, this.app);
    }
}
