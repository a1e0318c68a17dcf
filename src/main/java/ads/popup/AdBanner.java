/*
 * Builds a single-image banner that cycles through a list of ad items and opens the full list when
 * tapped. buildView inflates the layout and starts two background threads that share this object's
 * fields. IndexTicker advances index and currentPos every five seconds and posts to ImageHandler,
 * which loads that item's icon. VisibilityWatcher checks every twenty seconds and clears
 * autoScroll and running once the view is off screen, which ends both loops.
 */
package ads.popup;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ads.model.AdItem;
import net.util.AppUtils;
import net.util.ImageLoaderProvider;

public final class AdBanner {

    String tokenPrefix = "n39HVT";
    int tokenSuffix = 5327;
    String token = tokenPrefix + tokenSuffix;
    Activity activity;
    List<AdItem> apps;
    boolean autoScroll = true;
    View view;
    /**
     * index counts ticks without bound, and currentPos is index modulo the list size: with 3
     * items, ticks 0 to 4 show positions 0, 1, 2, 0, 1.
     */
    int index = 0;
    int currentPos = 0;
    boolean running = true;

    public AdBanner(Activity activity, List<AdItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    public final View buildView() {

        LayoutInflater inflater = activity.getLayoutInflater();
        view = inflater.inflate(AppUtils.getResourceId("jw4p1", "layout", activity), null);

        ImageView adImage = view.findViewById(AppUtils.getResourceId("image", "id", activity));
        adImage.setScaleType(ScaleType.FIT_XY);

        adImage.setOnClickListener(new BannerClickListener(this));

        autoScroll = true;

        ImageLoader loader = ImageLoaderProvider.getImageLoader(activity);
        final Handler handler = new ImageHandler(this, loader, adImage);

        // Cycles through the apps and asks the handler to show the current icon
        Thread indexTicker = new Thread(new IndexTicker(this, handler));
        indexTicker.start();

        // Stops both loops once the banner is no longer on screen
        Thread visibilityWatcher = new Thread(new VisibilityWatcher(this));
        visibilityWatcher.start();

        return view;
    }
}
