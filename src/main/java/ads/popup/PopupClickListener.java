/*
 * Opens an AppListDialog over the popup's activity, listing all of the popup's items, each time
 * the bar is clicked.
 */
package ads.popup;

import android.view.View;

final class PopupClickListener implements View.OnClickListener {
    final AdPopup popup;

    PopupClickListener(AdPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        new AppListDialog(this.popup.activity, popup.items).show();
    }
}
