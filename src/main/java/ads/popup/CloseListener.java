/*
 * Dismisses the AppListDialog's dialog on click; show must have run first so that dialog is set.
 */
package ads.popup;

import android.view.View;

final class CloseListener implements View.OnClickListener {
    final AppListDialog owner;

    CloseListener(AppListDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dialog.dismiss();
    }
}
