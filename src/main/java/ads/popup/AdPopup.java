package ads.popup;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ads.model.AdItem;
import net.util.AppUtils;
import net.util.ImageLoaderProvider;

public final class AdPopup {
    Activity activity;
    List<AdItem> items;
    View view;
    ImageView icon;
    TextView title;
    TextView desc;
    boolean visible = true;
    boolean running = true;
    int count = 0;
    int currentIndex = 0;

    public AdPopup(Activity activity, List<AdItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public final View createView() {
        // The bar shows one item as a row of the app list does, without its button
        view = activity.getLayoutInflater().inflate(AppUtils.getResourceId("du82", "layout", activity), null);
        icon = view.findViewById(AppUtils.getResourceId("icon", "id", activity));
        title = view.findViewById(AppUtils.getResourceId("name", "id", activity));
        desc = view.findViewById(AppUtils.getResourceId("desc", "id", activity));
        view.findViewById(AppUtils.getResourceId("downbtn", "id", activity)).setVisibility(View.GONE);

        view.setOnClickListener(new PopupClickListener(this));

        visible = true;
        Handler handler = new PageHandler(this, ImageLoaderProvider.getImageLoader(activity));

        // Moves to the next item and asks the handler to show it
        new Thread(new PageTicker(this, handler)).start();

        // Stops both loops once the bar is no longer on screen
        new Thread(new VisibilityChecker(this)).start();

        return view;
    }
}
