/*
 * Shows one ad item as a dialog with a title, a paged image gallery and a download button. For
 * type 0 items it skips the dialog and starts the download at once. show builds the dialog and one
 * page dot per image, then calls slide. The arrow buttons and SwipeTouchListener also call slide
 * to move between images. The listeners reach back into this object for dialog, activity and app,
 * and SwipeTouchListener keeps its touch coordinates in the down and move fields.
 */
package ads.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.model.AdItem;
import ads.model.DownloadReceiver;
import net.util.AppUtils;
import net.util.ImageLoaderProvider;

public final class ImageDialog {
    Activity activity;

    private int position = 0;
    private int imageIndex = 0;
    private boolean noMargin = false;
    AdItem app;

    /**
     * slide compares only against PREV, so any other value moves forward; NEXT matters only
     * because it differs from PREV.
     */
    static int PREV = 1;
    static int NEXT = -1;
    Dialog dialog;
    private ImageView imageView;
    private ImageView[] dots;

    /**
     * The touch start and the latest touch point, written by SwipeTouchListener and compared on
     * release to pick a direction.
     */
    float downX = 0;
    float downY = 0;
    float moveX = 0;
    float moveY = 0;

    public ImageDialog(Activity activity, AdItem app) {
        this.activity = activity;
        this.app = app;
    }

    /**
     * Shows a placeholder, then moves position one step clamped to 0..size-1, loads that image and
     * highlights its dot. With 3 images, PREV at 0 stays at 0 and NEXT at 2 stays at 2, so the
     * gallery does not wrap and the modulo returns position itself. An empty image list throws on
     * the modulo.
     */
    final void slide(int type) {
        imageView.setImageResource(AppUtils.getResourceId("bkuh5", "drawable", activity));

        if (type == PREV) {
            if (this.position > 0) {
                position--;
            }

        } else {
            if (position < app.getImgs().size() - 1) {
                position++;
            }
        }

        imageIndex = position % app.getImgs().size();
        ImageLoaderProvider.getImageLoader(activity).displayImage(app.getImgs().get(imageIndex), imageView);

        // Only the dot matching imageIndex gets the selected drawable; every other dot gets the
        // unselected one.
        for (int i = 0; i < dots.length; i++) {
            if (i == imageIndex) {
                dots[i].setImageResource(AppUtils.getResourceId("jm4s9", "drawable", activity));
            } else {
                dots[i].setImageResource(AppUtils.getResourceId("safoeh", "drawable", activity));
            }
        }
    }

    /**
     * Must be called before show to skip the 5 dp outer margin.
     */
    public final void setNoMargin() {
        this.noMargin = true;
    }

    public final void show() {
        if (app.getType() == 0) {
            DownloadReceiver.startDownload(activity, app);

        } else {
            position = 0;
            imageIndex = 0;

            dialog = new Dialog(activity, AppUtils.getResourceId("r87f", "style", activity));
            dialog.setContentView(AppUtils.getResourceId("ukh8c", "layout", activity));
            dialog.setCanceledOnTouchOutside(false);

            // The cast requires the layout's parent to be a FrameLayout; the 5 dp margin is
            // converted to pixels for the screen density.
            if (!noMargin) {
                LinearLayout layout = dialog.findViewById(AppUtils.getResourceId("layout", "id", activity));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                int marginPx = AppUtils.dipToPx(activity, 5);
                params.setMargins(marginPx, marginPx, marginPx, marginPx);
                layout.setLayoutParams(params);
            }

            TextView title = dialog.findViewById(AppUtils.getResourceId("title", "id", activity));
            title.setText(app.getTitle());

            ImageView closeBtn = dialog.findViewById(AppUtils.getResourceId("dclose", "id", activity));
            closeBtn.setOnClickListener(new DismissListener(this));

            Button downloadButton = dialog.findViewById(AppUtils.getResourceId("dowb", "id", activity));
            downloadButton.setOnClickListener(new DownloadClickListener(this));

            imageView = dialog.findViewById(AppUtils.getResourceId("image", "id", activity));

            ImageButton leftButton = dialog.findViewById(AppUtils.getResourceId("left", "id", activity));
            ImageButton rightButton = dialog.findViewById(AppUtils.getResourceId("right", "id", activity));

            LinearLayout dotLayout = dialog.findViewById(AppUtils.getResourceId("dotlayout", "id", activity));

            // Portrait shows page dots, landscape shows arrow buttons
            if (AppUtils.isPortrait(activity)) {
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                dotLayout.setVisibility(View.VISIBLE);

            } else {
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                dotLayout.setVisibility(View.GONE);
            }

            // The arrow listeners are attached in both orientations; in portrait the buttons are
            // hidden, so only swipes page the images.
            leftButton.setOnClickListener(new PrevClickListener(this));
            rightButton.setOnClickListener(new NextClickListener(this));

            // There is one dot per image, each 30 dp square, and the first starts selected to
            // match position 0.
            dots = new ImageView[app.getImgs().size()];

            int dotSize = AppUtils.dipToPx(activity, 30);

            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(activity);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                dots[i].setLayoutParams(params);

                if (i == 0) {
                    dots[i].setImageResource(AppUtils.getResourceId("jm4s9", "drawable", activity));
                } else {
                    dots[i].setImageResource(AppUtils.getResourceId("safoeh", "drawable", activity));
                }

                dotLayout.addView(dots[i]);
            }

            imageView.setOnTouchListener(new SwipeTouchListener(this));
            // At position 0, slide(PREV) leaves position unchanged, so this call just loads the
            // first image and refreshes the dots.
            slide(PREV);

            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
