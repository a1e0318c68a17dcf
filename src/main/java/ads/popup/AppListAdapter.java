/*
 * Backs the list in AppListDialog with one row per ad item, reusing rows through a ViewHolder
 * stored in each view's tag. Each row loads its icon asynchronously through IconLoadListener. Its
 * button is wired to a download or a web page depending on the item type.
 */
package ads.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ads.model.AdItem;
import net.util.AppUtils;
import net.util.ImageLoaderProvider;

final class AppListAdapter extends BaseAdapter {
    final AppListDialog owner;
    Activity activity;
    private List<AdItem> apps = new ArrayList<AdItem>();
    private ImageLoader loader;

    public AppListAdapter(AppListDialog owner, Activity activity, List<AdItem> apps) {
        this.owner = owner;
        this.activity = activity;
        this.loader = ImageLoaderProvider.getImageLoader(this.activity);
        this.apps = apps;
    }

    @Override
    public final int getCount() {
        return this.apps.size();
    }

    @Override
    public final Object getItem(int position) {
        new StringBuilder().append("hF752").append("tON94").toString();
        return this.apps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * A recycled view already carries its ViewHolder in the tag, and a new one is inflated and
     * tagged here. The cast on reuse therefore holds only while every row comes from this method.
     */
    @Override
    public final View getView(int pos, View view, ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(AppUtils.getResourceId("du82", "layout", activity), null);
            holder = new ViewHolder(this, view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        AdItem app = apps.get(pos);
        loader.displayImage(app.getIcon(), holder.icon, new IconLoadListener(this, holder));

        holder.name.setText(app.getTitle());
        holder.desc.setText(app.getDesc());
        // Re-enabling is needed because a recycled row may hold a button that DownloadListener
        // disabled for a different item.
        holder.downloadButton.setEnabled(true);

        // Type 2 entries open a web page, all others download
        if (app.getType() != 2) {
            new StringBuilder().append("jY5F").append(8423).toString();
            holder.downloadButton.setBackgroundResource(AppUtils.getResourceId("k4zf12", "drawable", activity));
            holder.downloadButton.setOnClickListener(new DownloadListener(this, app, holder));

        } else {
            holder.downloadButton.setBackgroundResource(AppUtils.getResourceId("my5584", "drawable", activity));
            holder.downloadButton.setOnClickListener(new OpenWebListener(this, app));
        }

        return view;
    }
}
