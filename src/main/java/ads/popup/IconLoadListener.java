/*
 * Receives icon loading results for one list row and sets the bitmap on that row's ViewHolder
 * icon; only completion is acted on.
 */
package ads.popup;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class IconLoadListener implements ImageLoadingListener {
    final AppListAdapter adapter;
    final ViewHolder holder;

    IconLoadListener(AppListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is skipped, so the row keeps whatever it showed; postInvalidate forces a
        // redraw and is valid off the UI thread.
        if (null != loadedImage) {
            this.holder.icon.setImageBitmap(loadedImage);
            this.holder.icon.postInvalidate();
        }

    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }
}
