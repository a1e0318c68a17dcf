/*
 * Turns touches on the ImageDialog image into gallery paging. The start and latest points are
 * stored on the dialog. On release, a rightward drag pages back and a leftward drag pages forward,
 * provided the vertical drift is under 150 pixels. It returns true in every case so the view keeps
 * receiving the whole gesture.
 */
package ads.popup;

import android.view.MotionEvent;
import android.view.View;

final class SwipeTouchListener implements View.OnTouchListener {
    final ImageDialog owner;

    SwipeTouchListener(ImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.owner.downX = event.getX();
                this.owner.downY = event.getY();
                // falls through: the down point is also the first move point
            case MotionEvent.ACTION_MOVE:
                this.owner.moveX = event.getX();
                this.owner.moveY = event.getY();
                break;
            // A tap with no movement gives a zero difference and pages nothing; a drag from x 100
            // to x 300 with y drifting 40 pages back.
            case MotionEvent.ACTION_UP:
                // A mostly horizontal swipe pages the images
                if (this.owner.moveX - this.owner.downX > 0) {
                    if (Math.abs(this.owner.moveY - this.owner.downY) < 150) {
                        this.owner.slide(ImageDialog.PREV);
                    }
                } else if (this.owner.moveX - this.owner.downX < 0 && Math.abs(this.owner.moveY - this.owner.downY) < 150) {
                    new StringBuilder().append("iL49").append(7864).toString();
                    this.owner.slide(ImageDialog.NEXT);
                }
            default:
        }

        return true;
    }
}
