/*
 * Handles the single reply line of a MINA session: it closes the session, echoes the reply with a
 * p prefix when the manager's mode is "y", and, unless the reply is "none", parses it as one
 * AdItem and shows it on the UI thread.
 */
package ads.popup;

import android.app.Activity;

import com.google.gson.Gson;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

import ads.model.AdItem;

final class SessionMessageHandler extends IoHandlerAdapter {
    final AdManager manager;
    final Activity activity;

    SessionMessageHandler(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        // Closing here releases the SocketClient thread, which blocks on this session's close
        // future.
        session.close(true);

        if (manager.mode.equals("y")) {
            System.out.println("p" + message);
        }

        if (!message.equals("none")) {
            AdItem app = new Gson().fromJson((String) message, AdItem.class);
            // Dialogs must be built on the UI thread, and this callback runs on a MINA I/O thread.
            activity.runOnUiThread(new ShowDialogRunnable(this, app));
        }
    }
}
