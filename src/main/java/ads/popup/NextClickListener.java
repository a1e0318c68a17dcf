/*
 * Moves the ImageDialog gallery one image forward on click, stopping at the last image.
 */
package ads.popup;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final ImageDialog owner;

    NextClickListener(ImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.slide(ImageDialog.NEXT);
    }
}
