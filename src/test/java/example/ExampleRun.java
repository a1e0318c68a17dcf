package example;

import static ads.popup.AdManagerTest.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import adserver.AdServer;
import net.util.AppUtils;

// Runs the example app against the ad server stand-in and saves its window as target/example.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        // The same asset the library reads, so ExampleActivity's request reaches this server.
        int port = AppUtils.loadConfig(RuntimeEnvironment.getApplication()).getPort();
        AdServer server = new AdServer(port, new File("stubs"));
        // setup() runs onCreate, which sends the list request.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        waitFor(() -> {
            ImageView banner = window.findViewById(AppUtils.getResourceId("image", "id", activity));
            return banner != null && banner.getDrawable() != null;
        });
        // Closed once the banner has its image, since the drawing below needs no server.
        server.close();

        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // FileOutputStream fails if target/ does not exist.
        try (FileOutputStream out = new FileOutputStream("target/example.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
