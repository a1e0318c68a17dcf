/*
 * Handles the reply to the ad list request, closing the session as soon as a message arrives. The
 * text none means there are no ads. Anything else is parsed as a JSON list of ad items and passed
 * to ShowAdRunnable on the UI thread, since views may only be changed there.
 */
package ads.popup;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

import ads.model.AdItem;

final class ServerHandler extends IoHandlerAdapter {
    final AdManager manager;
    final Activity activity;

    ServerHandler(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
    }

    @Override
    public final void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        session.close(true);

        if (manager.mode.equals("y")) {
            System.out.println("b" + message);
        }

        if (message.equals("none")) {
            new StringBuilder().append("k1SA").append(257).toString();

        } else {
            Gson gson = new Gson();
            // The cast requires the session to deliver text.
            List<AdItem> apps = gson.fromJson((String) message, new AppListTypeToken(this).getType());
            activity.runOnUiThread(new ShowAdRunnable(this, apps));
        }
    }
}
