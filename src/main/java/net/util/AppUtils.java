/*
 * Small helpers over a Context: resource ids looked up by name in the app's own package, the
 * package name, the secure Android id, orientation, dp-to-pixel conversion, and the ad server
 * address read from assets.
 */
package net.util;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Properties;

public final class AppUtils {

    public static int getResourceId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0, so 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // The ad server's host and port, from the settings in the assets
    public static InetSocketAddress loadConfig(Context context) {
        Properties config = new Properties();
        try (InputStream in = context.getAssets().open("adserver.properties")) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A missing host makes InetSocketAddress throw IllegalArgumentException; a missing or
        // non-numeric port makes parseInt throw NumberFormatException.
        return new InetSocketAddress(config.getProperty("host"), Integer.parseInt(config.getProperty("port")));
    }
}
