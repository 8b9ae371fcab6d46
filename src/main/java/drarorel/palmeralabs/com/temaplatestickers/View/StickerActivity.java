/*
 * Shows a folder list and a strip of sticker images. onCreate clears the shared lists, runs two
 * loaders one after the other by chaining callbacks through load, and sets the adapter only once
 * the second finishes. A click uses its position to pick the matching uri from the list the
 * loaders fill in step with the labels. showStickers queries that uri and adds one ImageView per
 * row.
 */
package drarorel.palmeralabs.com.temaplatestickers.View;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.R;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadContentStickers;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadStickers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists this app's sticker folders, then those of other apps of the template, and shows the
 * stickers of the folder chosen.
 */
public class StickerActivity extends Activity {

    private ListView folders;
    private LinearLayout stickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        folders = findViewById(R.id.folders);
        stickers = findViewById(R.id.stickers);
        // The position indexes the adapter's copy of folders_list, so it only matches
        // uri_content_list while both lists are appended in the same order and length.
        folders.setOnItemClickListener((parent, view, position, id) ->
                showStickers(PLApplication.uri_content_list.get(position)));

        // The loaders append to these lists, so a new screen starts them empty.
        PLApplication.folders_list.clear();
        PLApplication.uri_content_list.clear();
        // Chaining keeps this app's folders ahead of other apps'. The adapter gets a copy taken
        // after both loaders finish, so later changes to the static list do not alter what is
        // shown.
        load(new LoadStickers(this), () -> load(new LoadContentStickers(this), () ->
                folders.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                        new ArrayList<>(PLApplication.folders_list)))));
    }

    private void load(AsyncTaskLoader<HashMap<String, ArrayList<String>>> loader, Runnable next) {
        // The delivered map is ignored; the callback only advances the chain, and the labels and
        // uris are read from PLApplication's lists.
        loader.registerListener(0, (done, data) -> next.run());
        // forceLoad starts the background work directly without a LoaderManager.
        loader.forceLoad();
    }

    private void showStickers(String uri) {
        stickers.removeAllViews();
        // The uri is a ".../<folder>/files" form, so the cursor holds that folder's file rows.
        Cursor cursor = getContentResolver().query(Uri.parse(uri), null, null, null, null);
        int index_uri = cursor.getColumnIndex(DataBaseModel.COLUMN_URI);
        while (cursor.moveToNext()) {
            ImageView image = new ImageView(this);
            // Each row's uri, such as URI + "stickers/skulls/skull_1.png", is opened through
            // AssetsProvider.openAssetFile.
            image.setImageURI(Uri.parse(cursor.getString(index_uri)));
            stickers.addView(image);
        }
        // The cursor is closed only after every row has been turned into a view.
        cursor.close();
    }
}
