/*
 * Tests AppListDialog and ImageDialog directly, without the server: items come from
 * stubs/list.json, and Robolectric shadows record what each click queues with the DownloadManager
 * or starts as a VIEW intent. Row buttons and page dots are told apart by the drawable resource id
 * each was created from.
 */
package ads.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ads.model.AdItem;
import net.util.AppUtils;

// The app list, the image dialog and the downloads and web pages they lead to
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private List<AdItem> items;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (FileReader list = new FileReader("stubs/list.json")) {
            // Gson needs the generic list type, which AppListTypeToken supplies; the tests expect
            // three items, the first opening images, the second a web page, the third a download.
            items = new Gson().fromJson(list, new AppListTypeToken(null).getType());
        }
    }

    @After
    public void destroyImageLoader() {
        // each test starts as an app does, before the image loader is set up
        if (ImageLoader.getInstance().isInited()) {
            // The loader is a process-wide singleton, so without this a later test would skip the
            // init path in ImageLoaderProvider.
            ImageLoader.getInstance().destroy();
        }
    }

    private int id(String name, String type) {
        return AppUtils.getResourceId(name, type, activity);
    }

    private View find(Dialog dialog, String name) {
        return dialog.findViewById(id(name, "id"));
    }

    private void assertDownloaded(AdItem item) {
        // Only the first queued request is checked, so a test must assert its first download
        // before any other.
        DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(item.getUrl(), shadowOf(request).getUri().toString());
        assertEquals(item.getTitle(), shadowOf(request).getTitle());
    }

    private void assertOpened(AdItem item) {
        // getNextStartedActivity consumes the intent, so each call checks one newly started
        // activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(item.getUrl(), intent.getDataString());
    }

    private Dialog showList() {
        new AppListDialog(activity, items).show();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog showImages(AdItem item) {
        new ImageDialog(activity, item).show();
        return ShadowDialog.getLatestDialog();
    }

    private List<Integer> dots(Dialog dialog) {
        LinearLayout layout = (LinearLayout) find(dialog, "dotlayout");
        List<Integer> dots = new ArrayList<Integer>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each dot is recorded as the drawable resource id it was created from, in layout
            // order.
            dots.add(shadowOf(((ImageView) layout.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        return dots;
    }

    /**
     * A drag from fromX to toX with a small vertical drift; 300 to 100 moves to the next page, 100
     * to 300 to the previous one.
     */
    private void swipe(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 120, 0));
    }

    @Test
    public void appListShowsEachItemWithTheButtonOfItsType() {
        ListView list = (ListView) find(showList(), "appcenterlist");
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(items.get(i).getTitle(), ((TextView) row.findViewById(id("name", "id"))).getText().toString());
            assertEquals(items.get(i).getDesc(), ((TextView) row.findViewById(id("desc", "id"))).getText().toString());
            Button button = row.findViewById(id("downbtn", "id"));
            // The web-page row uses one button drawable, the download rows another.
            assertEquals(id(i == 1 ? "my5584" : "k4zf12", "drawable"), shadowOf(button.getBackground()).getCreatedFromResId());
            button.performClick();
            if (i == 0) {
                assertDownloaded(items.get(0));
                // After a download click the button is disabled for that row.
                assertFalse(button.isEnabled());
                // a recycled row shows another app with its own button
                View recycled = list.getAdapter().getView(2, row, list);
                // Reusing the disabled row for item 2 must re-enable its button, so the adapter
                // resets state on convertView.
                assertTrue(recycled.findViewById(id("downbtn", "id")).isEnabled());
            } else if (i == 1) {
                assertOpened(items.get(1));
            }
        }
    }

    @Test
    public void appListRowClickFollowsItsType() {
        Dialog dialog = showList();
        ListView list = (ListView) find(dialog, "appcenterlist");
        list.performItemClick(null, 1, 1);
        assertOpened(items.get(1));
        list.performItemClick(null, 2, 2);
        assertDownloaded(items.get(2));
        list.performItemClick(null, 0, 0);
        // Row 0 opens an image dialog rather than downloading, titled with that item.
        Dialog images = ShadowDialog.getLatestDialog();
        assertEquals(items.get(0).getTitle(), ((TextView) find(images, "title")).getText().toString());

        // Clicking the view with id ag007x is expected to dismiss the list.
        find(dialog, "ag007x").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageDialogPagesByArrowsAndSwipesUpToBothEnds() throws Exception {
        AdItem item;
        try (FileReader reader = new FileReader("stubs/item.json")) {
            item = new Gson().fromJson(reader, AdItem.class);
        }
        Dialog dialog = showImages(item);
        Integer on = id("jm4s9", "drawable");
        Integer off = id("safoeh", "drawable");
        // Three pages, the first one on.
        assertEquals(Arrays.asList(on, off, off), dots(dialog));
        assertEquals(View.VISIBLE, find(dialog, "dotlayout").getVisibility());
        // In the default portrait setup the left arrow is hidden and the dots are used.
        assertEquals(View.GONE, find(dialog, "left").getVisibility());
        int margin = AppUtils.dipToPx(activity, 5);
        // By default the dialog's content layout has a 5 dp left margin, in pixels.
        assertEquals(margin, ((FrameLayout.LayoutParams) find(dialog, "layout").getLayoutParams()).leftMargin);

        // Going left from the first page leaves it on the first page: no wrap.
        find(dialog, "left").performClick();
        assertEquals(Arrays.asList(on, off, off), dots(dialog));
        find(dialog, "right").performClick();
        assertEquals(Arrays.asList(off, on, off), dots(dialog));
        View image = find(dialog, "image");
        swipe(image, 300, 100);
        // Already on the last page, so this swipe changes nothing.
        swipe(image, 300, 100);
        assertEquals(Arrays.asList(off, off, on), dots(dialog));
        swipe(image, 100, 300);
        assertEquals(Arrays.asList(off, on, off), dots(dialog));

        find(dialog, "dclose").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageDialogButtonDownloadsOrOpensAndCloses() {
        Dialog download = showImages(items.get(0));
        find(download, "dowb").performClick();
        assertDownloaded(items.get(0));
        assertFalse(download.isShowing());

        Dialog web = showImages(items.get(1));
        find(web, "dowb").performClick();
        assertOpened(items.get(1));
        assertFalse(web.isShowing());
    }

    @Test
    public void typeZeroDownloadsWithoutDialog() {
        // A type 0 item skips the dialog: show() queues the download at once.
        AdItem item = new Gson().fromJson("{\"type\":0,\"title\":\"Zero\",\"url\":\"http://127.0.0.1/zero.apk\"}", AdItem.class);
        new ImageDialog(activity, item).show();
        assertNull(ShadowDialog.getLatestDialog());
        assertDownloaded(item);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsArrowsInsteadOfDots() {
        ImageDialog imageDialog = new ImageDialog(activity, items.get(0));
        imageDialog.setNoMargin();
        imageDialog.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, find(dialog, "left").getVisibility());
        assertEquals(View.VISIBLE, find(dialog, "right").getVisibility());
        assertEquals(View.GONE, find(dialog, "dotlayout").getVisibility());
        assertEquals(0, ((FrameLayout.LayoutParams) find(dialog, "layout").getLayoutParams()).leftMargin);
    }
}
