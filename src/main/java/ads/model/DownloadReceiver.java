/*
 * Acts on an ad item's url: startDownload queues it with the system DownloadManager under the
 * item's title, and openWeb hands it to whichever activity can view that URI.
 */
package ads.model;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DownloadReceiver {

    public static void startDownload(Activity activity, AdItem app) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(app.getUrl()));
        request.setTitle(app.getTitle());

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned download id is not kept, so nothing here can follow the download
        // afterwards.
        manager.enqueue(request);
    }

    public static void openWeb(Activity activity, AdItem app) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
    }
}
