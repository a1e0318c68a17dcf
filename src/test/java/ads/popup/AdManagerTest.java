package ads.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adserver.AdServer;
import net.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private View decor;
    private AdServer server;

    @Before
    public void startActivity() {
        // setup() takes the activity through create, start and resume, so its decor view exists
        // before any ad is added.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        decor = activity.getWindow().getDecorView();
    }

    @After
    public void stopServer() throws Exception {
        // Each test sets server through managerServedFrom; closing it frees the fixed port for the
        // next test.
        server.close();
    }

    // Idles the UI thread while the ad server answers, until done
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // At most 400 rounds of idling and sleeping 25 ms, about ten seconds plus idle time,
        // before the final assertion fails.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    // Starts the stand-in serving folder, and a manager as an app sets it up
    private AdManager managerServedFrom(String folder, String mode, int position) throws Exception {
        // The port is read from the same asset the library uses, so the manager's requests reach
        // this server; the folder decides whether replies are JSON or "none".
        server = new AdServer(AppUtils.loadConfig(activity).getPort(), new File(folder));
        AdManager manager = new AdManager();
        manager.setMode(mode);
        manager.setPosition(position);
        manager.setMargin(10);
        return manager;
    }

    private View awaitView(String name) throws Exception {
        int id = AppUtils.getResourceId(name, "id", activity);
        waitFor(() -> decor.findViewById(id) != null);
        return decor.findViewById(id);
    }

    private void assertPlaced(View ad, int gravity, int width, boolean top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
        assertEquals(gravity, params.gravity);
        assertEquals(width, params.width);
        // The manager's margin of 10 is expected in pixels via dipToPx, on the top edge for top
        // placement and the bottom edge otherwise.
        assertEquals(AppUtils.dipToPx(activity, 10), top ? params.topMargin : params.bottomMargin);
        // the app's own screen stays beneath the ad
        assertNotNull(decor.findViewById(android.R.id.content));
    }

    private void assertClickOpensAppList(View ad) {
        ad.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        assertNotNull(list.findViewById(AppUtils.getResourceId("appcenterlist", "id", activity)));
    }

    @Test
    public void cornerPositionLaysBannerShowingFirstIcon() throws Exception {
        // With position 93 the test expects a wrap-width banner at the bottom right.
        managerServedFrom("stubs", "n", 93).requestList(activity);
        ImageView banner = (ImageView) awaitView("image");
        assertPlaced(banner, Gravity.BOTTOM | Gravity.RIGHT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        waitFor(() -> banner.getDrawable() != null);
        assertClickOpensAppList(banner);
    }

    @Test
    public void topPositionLaysPopupBarShowingFirstItem() throws Exception {
        // With position 89 the test expects a full-width bar at the top, filled with the first
        // listed item.
        managerServedFrom("stubs", "n", 89).requestList(activity);
        TextView name = (TextView) awaitView("name");
        waitFor(() -> name.getText().toString().equals("Red Puzzle"));
        TextView desc = decor.findViewById(AppUtils.getResourceId("desc", "id", activity));
        assertEquals("A puzzle game with two screenshots", desc.getText().toString());

        // The bar's root is taken to be the name view's grandparent in the inflated layout.
        View bar = (View) name.getParent().getParent();
        assertPlaced(bar, Gravity.TOP, ViewGroup.LayoutParams.MATCH_PARENT, true);
        assertClickOpensAppList(bar);
    }

    @Test
    public void noneReplyLaysNothingAndModeYPrints() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            AdManager manager = managerServedFrom("target/none", "y", 93);
            manager.requestList(activity);
            manager.requestStatus(activity);
            // Mode "y" prints each exchange with a b prefix for the list request and a p prefix
            // for the status request.
            waitFor(() -> printed.toString().contains("bnone") && printed.toString().contains("pnone"));
        } finally {
            System.setOut(out);
        }
        // Left open after pack so later fields still match; formatted with 100 it reads
        // {"method":100,"object":{"channel":"A1","pack":"ads.popup".
        String request = "{\"method\":%d,\"object\":{\"channel\":\"A1\",\"pack\":\"ads.popup\"";
        assertTrue(printed.toString().contains("b" + String.format(request, 100)));
        assertTrue(printed.toString().contains("p" + String.format(request, 200)));

        shadowOf(Looper.getMainLooper()).idle();
        // A "none" reply must lay no banner and open no dialog, even after queued UI work runs.
        assertNull(decor.findViewById(AppUtils.getResourceId("image", "id", activity)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void statusReplyShowsItemInImageDialog() throws Exception {
        managerServedFrom("stubs", "n", 93).requestStatus(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(AppUtils.getResourceId("title", "id", activity));
        assertEquals("Red Puzzle", title.getText().toString());
        LinearLayout dots = dialog.findViewById(AppUtils.getResourceId("dotlayout", "id", activity));
        // The stub item is expected to give three page dots.
        assertEquals(3, dots.getChildCount());
    }
}
