/*
 * Sends the two requests to the ad server and holds the settings that later drive placement. Each
 * request wraps a ChannelInfo (fixed channel, package name, device id) in a ValueHolder tagged
 * with a method code. It serializes that with Gson and hands it to a SocketClient with a reply
 * handler: code 100 gets ServerHandler, which shows the ads, and code 200 gets a separate handler.
 * setMode must run before either request, because both call mode.equals and a null mode throws;
 * when mode is y the request JSON is printed.
 */
package ads.popup;

import android.app.Activity;

import com.google.gson.Gson;

import ads.model.ChannelInfo;
import ads.model.ValueHolder;
import net.util.AppUtils;
import net.util.SocketClient;

public final class AdManager {
    String mode;
    /**
     * position picks the layout in ShowAdRunnable: below 90 a popup, 90 or more a banner, with 88
     * to 93 choosing an edge or corner; margin is in dp.
     */
    int position;
    int margin;

    int seed = 8065;
    String salt = "f6T51N";
    String secret = salt + seed;

    public final void requestList(Activity activity) {
        ValueHolder<ChannelInfo> valueHolder = new ValueHolder<ChannelInfo>();
        valueHolder.setMethod(100);

        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setChannel("A1");
        channelInfo.setPack(AppUtils.getPackageName(activity));
        channelInfo.setXid(AppUtils.getDeviceId(activity));
        valueHolder.setObject(channelInfo);

        new StringBuilder().append("x17M4").append(4375).toString();
        Gson gson = new Gson();
        String jsonRequest = gson.toJson(valueHolder);

        if (mode.equals("y")) {
            System.out.println("b" + jsonRequest);
        }

        new SocketClient(AppUtils.loadConfig(activity), jsonRequest, new ServerHandler(this, activity)).start();
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void requestStatus(Activity activity) {
        ValueHolder<ChannelInfo> valueHolder = new ValueHolder<ChannelInfo>();
        valueHolder.setMethod(200);

        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setChannel("A1");
        channelInfo.setPack(AppUtils.getPackageName(activity));
        channelInfo.setXid(AppUtils.getDeviceId(activity));
        valueHolder.setObject(channelInfo);

        Gson gson = new Gson();
        String jsonRequest = gson.toJson(valueHolder);

        if (mode.equals("y")) {
            System.out.println("p" + jsonRequest);
        }

        new SocketClient(AppUtils.loadConfig(activity), jsonRequest, new SessionMessageHandler(this, activity)).start();
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }
}
