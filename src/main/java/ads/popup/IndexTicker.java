/*
 * Background loop for the banner: while autoScroll is true it sets currentPos to index modulo the
 * item count, signals the handler, sleeps five seconds and increments index. An empty list throws
 * on the modulo.
 */
package ads.popup;

import android.os.Handler;

final class IndexTicker implements Runnable {
    final AdBanner banner;
    final Handler handler;

    IndexTicker(AdBanner banner, Handler handler) {
        this.banner = banner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        while (banner.autoScroll) {

            this.banner.currentPos = this.banner.index % this.banner.apps.size();
            this.handler.sendEmptyMessage(100);

            try {
                Thread.sleep(5000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ++this.banner.index;
        }

    }
}
