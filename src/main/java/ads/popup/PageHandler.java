/*
 * Redraws the popup's icon, title and description from the item at popup.currentIndex on each
 * message, on the thread whose looper it was created on in AdPopup.createView.
 */
package ads.popup;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;

import ads.model.AdItem;

final class PageHandler extends Handler {
    final AdPopup popup;
    final ImageLoader loader;

    PageHandler(AdPopup popup, ImageLoader loader) {
        this.popup = popup;
        this.loader = loader;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any message, whatever its what or data, shows the current item; an index outside items
        // throws here.
        AdItem item = popup.items.get(popup.currentIndex);
        loader.displayImage(item.getIcon(), popup.icon);
        popup.title.setText(item.getTitle());
        popup.desc.setText(item.getDesc());
    }
}
