package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import ads.popup.AdManager;

// What an app does: its own screen, then a banner ad in the bottom right corner
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("The example app's own screen");
        setContentView(text);

        AdManager manager = new AdManager();
        manager.setMode("y");
        manager.setPosition(93);
        manager.setMargin(16);
        manager.requestList(this);
    }
}
