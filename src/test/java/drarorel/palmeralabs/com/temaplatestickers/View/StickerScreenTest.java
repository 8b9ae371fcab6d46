/*
 * Exercises both loaders and the sticker screen against two providers. Before each test it
 * installs a second package whose provider is AssetsProvider under another authority. Both
 * authorities then read the same database and assets, so rows added here appear under each. The
 * tests read the loaders' "folder" and "uri" lists directly, cover the empty result when this
 * app's provider is removed, and check labels for files placed at the root or directly in
 * "stickers". The last test drives the whole screen through StartApp.launch.
 */
package drarorel.palmeralabs.com.temaplatestickers.View;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import drarorel.palmeralabs.com.flavorstickers.StartApp;
import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.ContentProvider.AssetsProvider;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.R;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadContentStickers;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadStickers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The folders of this app and of another app of the template, and the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerScreenTest {

    private static final String URI = BuildConfig.CONTENT_PROVIDER_URI;
    /**
     * The authority ends in "app_other"; the loader test below shows LoadContentStickers picks it
     * up as another app of the template.
     */
    private static final String OTHER = "content://palmeralabs.template.com.ContentProvider.AssetsProvider.app_other/";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Another installed app of the template, its provider served by AssetsProvider. */
    @Before
    public void installOtherTemplateApp() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.other";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "Other";
        ProviderInfo provider = new ProviderInfo();
        provider.authority = OTHER.substring(10, OTHER.length() - 1);
        // Using AssetsProvider as the implementation makes the other authority answer with the
        // same table and assets, so its expected uris differ from this app's only in the base.
        provider.name = AssetsProvider.class.getName();
        provider.packageName = app.packageName;
        provider.applicationInfo = app.applicationInfo;
        app.providers = new ProviderInfo[]{provider};
        shadowOf(context.getPackageManager()).installPackage(app);
    }

    /**
     * Inserts a file row named grave.png straight into the table under the given parent, with no
     * uri column set.
     */
    private void addFile(String parent) {
        ContentValues row = new ContentValues();
        row.put(DataBaseModel.COLUMN_NAME_FILE, "grave.png");
        row.put(DataBaseModel.COLUMN_TYPE_FILE, DataBaseModel.TYPE_FILE.FILE.getValue());
        row.put(DataBaseModel.COLUMN_PARENT, parent);
        DataBaseModel.newInstance(context).getWritableDatabase().insert(DataBaseModel.TABLE_FILES, null, row);
    }

    /**
     * Pairs the label list with the uri list so one assertion checks both lists' order and
     * alignment.
     */
    private static List<List<String>> load(HashMap<String, ArrayList<String>> map) {
        return List.of(map.get("folder"), map.get("uri"));
    }

    @Test
    public void loadersListFoldersHoldingStickers() {
        // loadInBackground runs on the test thread. Only folders that directly hold files appear:
        // "stickers" holds only folders, so it is left out. Each uri is base + folder + "/files".
        assertEquals(List.of(List.of("ghosts", "skulls"), List.of(URI + "ghosts/files", URI + "skulls/files")),
                load(new LoadStickers(context).loadInBackground()));
        assertEquals(List.of(List.of("ghosts", "skulls"), List.of(OTHER + "ghosts/files", OTHER + "skulls/files")),
                load(new LoadContentStickers(context).loadInBackground()));
    }

    @Test
    public void loadStickersWithoutProviderListsNothing() {
        // Registering null under this app's authority removes its provider, and the loader then
        // returns two empty lists instead of failing.
        ShadowContentResolver.registerProviderInternal(URI.substring(10, URI.length() - 1), null);
        assertEquals(List.of(List.of(), List.of()), load(new LoadStickers(context).loadInBackground()));
    }

    @Test
    public void stickersAtRootAndInStickersComeFirst() {
        // One file at the root and one directly in "stickers" make both of those places listed
        // ahead of ghosts and skulls.
        addFile("");
        addFile("stickers");
        String app_name = context.getString(R.string.app_name);
        String gccl_app_name = context.getString(R.string.gccl_app_name);
        // For this app, five labels come back, led by the two string resources. The other app
        // gives four, with its label "Other" standing for both its root and its "stickers" folder.
        assertEquals(List.of(app_name, gccl_app_name, "stickers", "ghosts", "skulls"),
                load(new LoadStickers(context).loadInBackground()).get(0));
        assertEquals(List.of(List.of("Other", "Other", "ghosts", "skulls"),
                List.of(OTHER + "files", OTHER + "stickers/files", OTHER + "ghosts/files", OTHER + "skulls/files")),
                load(new LoadContentStickers(context).loadInBackground()));
    }

    @Test
    public void screenListsFoldersOnceAndShowsStickers() throws Exception {
        // The first launch fills the static lists. Launching again checks that onCreate's clearing
        // leaves four labels, not eight.
        StartApp.launch();
        StickerActivity screen = StartApp.launch();
        ListView folders = screen.findViewById(R.id.folders);
        List<Object> labels = new ArrayList<>();
        for (int i = 0; i < folders.getCount(); i++) {
            labels.add(folders.getItemAtPosition(i));
        }
        // This app's ghosts and skulls come first, then the other app's, matching the chained
        // loader order.
        assertEquals(List.of("ghosts", "skulls", "ghosts", "skulls"), labels);

        // Position 1 is this app's "skulls", whose uri URI + "skulls/files" holds two stickers.
        folders.performItemClick(null, 1, 0);
        LinearLayout stickers = screen.findViewById(R.id.stickers);
        assertEquals(2, stickers.getChildCount());
        ImageView first = (ImageView) stickers.getChildAt(0);
        // Compares one pixel of the decoded bitmap with an expected value; native graphics mode is
        // what gives the bitmap real pixels to compare.
        assertEquals(0xFFC82828, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(32, 32));
    }
}
