/*
 * Created in AdBanner.buildView, so it handles messages on the Looper of the thread that ran it.
 * For each message from IndexTicker, it loads the icon of the banner's current item into the
 * banner image through BitmapLoadListener.
 */
package ads.popup;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ImageHandler extends Handler {
    final AdBanner banner;
    final ImageLoader loader;
    final ImageView imageView;

    ImageHandler(AdBanner banner, ImageLoader loader, ImageView adImage) {
        this.banner = banner;
        this.loader = loader;
        this.imageView = adImage;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        loader.displayImage(banner.apps.get(banner.currentPos).getIcon(), this.imageView, new BitmapLoadListener(this));
    }
}
