/*
 * Shares one Gson instance with default settings through a static field and its getter.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder {
    public static Gson gson = new GsonBuilder()
            .create();

    public static Gson getGson() {
        return gson;
    }
}
