/*
 * Every twenty seconds, checks whether the AdPopup view is still shown. Once it is not, it clears
 * visible, which ends PageTicker, and running, which ends this loop.
 */
package ads.popup;

final class VisibilityChecker implements Runnable {
    final AdPopup owner;

    VisibilityChecker(AdPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        while(owner.running) {
            try {
                Thread.sleep(20000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if(!this.owner.view.isShown()) {
                this.owner.visible = false;
                this.owner.running = false;
            }
        }

    }
}
