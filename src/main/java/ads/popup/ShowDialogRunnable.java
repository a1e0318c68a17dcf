/*
 * Shows an ImageDialog for one parsed AdItem over the owning handler's activity; it is posted to
 * the UI thread.
 */
package ads.popup;

import ads.model.AdItem;

final class ShowDialogRunnable implements Runnable {
    final SessionMessageHandler owner;
    final AdItem app;

    ShowDialogRunnable(SessionMessageHandler owner, AdItem app) {
        this.owner = owner;
        this.app = app;
    }

    @Override
    public final void run() {
        new ImageDialog(this.owner.activity, app).show();
    }
}
