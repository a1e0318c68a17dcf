/*
 * Every twenty seconds, checks whether the banner view is still shown. Once it is not, it clears
 * autoScroll, which ends IndexTicker, and running, which ends this loop.
 */
package ads.popup;

final class VisibilityWatcher implements Runnable {
    final AdBanner banner;

    VisibilityWatcher(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        while (banner.running) {
            try {
                Thread.sleep(20000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (!this.banner.view.isShown()) {
                this.banner.autoScroll = false;
                this.banner.running = false;
            }
        }

    }
}
