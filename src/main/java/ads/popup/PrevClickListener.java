/*
 * Moves the ImageDialog gallery one image back on click, stopping at the first image.
 */
package ads.popup;

import android.view.View;

final class PrevClickListener implements View.OnClickListener {
    final ImageDialog owner;

    PrevClickListener(ImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.slide(ImageDialog.PREV);
    }
}
