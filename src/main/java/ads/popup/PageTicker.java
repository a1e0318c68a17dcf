/*
 * Background loop for AdPopup: while visible is true it sets currentIndex to count modulo the item
 * count, signals the handler, sleeps 4.5 seconds and increments count. An empty list throws on the
 * modulo.
 */
package ads.popup;

import android.os.Handler;

final class PageTicker implements Runnable {
    final AdPopup owner;
    final Handler handler;

    PageTicker(AdPopup owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        while(owner.visible) {
            owner.currentIndex = owner.count % owner.items.size();
            this.handler.sendEmptyMessage(100);

            try {
                Thread.sleep(4500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ++owner.count;
        }

    }
}
