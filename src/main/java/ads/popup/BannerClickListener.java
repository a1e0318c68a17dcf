/*
 * On each tap, opens a new AppListDialog over the banner's activity with the banner's full item
 * list.
 */
package ads.popup;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {
    final AdBanner banner;

    BannerClickListener(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        new AppListDialog(this.banner.activity, banner.apps).show();
    }
}
