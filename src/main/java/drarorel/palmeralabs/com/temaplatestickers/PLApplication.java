package drarorel.palmeralabs.com.temaplatestickers;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * Holds the values the launcher hands to the template, and the folder labels and URIs that both
 * loaders append to, at matching indexes.
 */
public class PLApplication extends Application {

    public static String in_app_no_ads_sku;
    public static String pk_r_p;

    public static ArrayList<String> folders_list = new ArrayList<>();
    public static ArrayList<String> uri_content_list = new ArrayList<>();

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static String getStringPL(int id) {
        return context.getString(id);
    }

    public static void save_string(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
