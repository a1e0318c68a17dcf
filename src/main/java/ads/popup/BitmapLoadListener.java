/*
 * Receives image loading results for the banner and puts each decoded bitmap into the ImageView
 * held by ImageHandler; cancel, failure and start are ignored.
 */
package ads.popup;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class BitmapLoadListener implements ImageLoadingListener {
    final ImageHandler owner;

    BitmapLoadListener(ImageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves the previous icon in place; postInvalidate requests a redraw and
        // can be called from any thread.
        if (null != loadedImage) {
            this.owner.imageView.setImageBitmap(loadedImage);
            this.owner.imageView.postInvalidate();
        }

    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
