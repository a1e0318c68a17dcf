/*
 * Dismisses the ImageDialog's dialog when its close button is clicked; show must have run first so
 * that dialog is set.
 */
package ads.popup;

import android.view.View;

final class DismissListener implements View.OnClickListener {
    final ImageDialog owner;

    DismissListener(ImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dialog.dismiss();
    }
}
