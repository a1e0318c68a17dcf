/*
 * Carries the generic type List<AdItem> so Gson can deserialize the server's JSON list in
 * ServerHandler.
 */
package ads.popup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ads.model.AdItem;

final class AppListTypeToken extends TypeToken<List<AdItem>> {
    final ServerHandler owner;

    AppListTypeToken(ServerHandler owner) {
        this.owner = owner;
    }
}
