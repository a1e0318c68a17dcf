/*
 * Handles the download button in ImageDialog: type 1 items start a download, type 2 items open a
 * web page, and other types do nothing. The dialog is dismissed in every case.
 */
package ads.popup;

import android.view.View;

import ads.model.DownloadReceiver;

final class DownloadClickListener implements View.OnClickListener {
    final ImageDialog owner;

    DownloadClickListener(ImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.app.getType() == 1) {
            DownloadReceiver.startDownload(this.owner.activity, this.owner.app);
        } else if (this.owner.app.getType() == 2) {
            new StringBuilder().append("tO15").append(6243).toString();
            DownloadReceiver.openWeb(this.owner.activity, this.owner.app);
        }

        this.owner.dialog.dismiss();
    }
}
