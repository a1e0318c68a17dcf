package ads.popup;

final class VisibilityChecker implements Runnable {
    final AdPopup owner;

    VisibilityChecker(AdPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        while(owner.firstShow) {
            try {
                Thread.sleep(20000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if(!this.owner.view.isShown()) {
                AdPopup.access$4200(this.owner);
                AdPopup.access$4800(this.owner);
            }
        }

    }
}
