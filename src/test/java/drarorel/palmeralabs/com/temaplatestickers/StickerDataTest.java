/*
 * Checks the files table against the bundled assets and the provider that serves it. It covers
 * loading from the shipped SQL asset, rebuilding by walking the assets when that SQL asset is
 * missing, and rebuilding when an older database version is found. It also checks each provider
 * uri form and that a row's uri opens the same bytes as the asset.
 */
package drarorel.palmeralabs.com.temaplatestickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The files table that DataBaseModel fills, and the provider that serves it. */
@RunWith(RobolectricTestRunner.class)
public class StickerDataTest {

    private static final String URI = BuildConfig.CONTENT_PROVIDER_URI;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads one named column from every row and closes the cursor, returning an empty list for an
     * empty cursor.
     */
    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndex(name)));
        }
        cursor.close();
        return values;
    }

    /**
     * Reads the whole table directly, without the provider, in table order.
     */
    private List<String> uris() {
        return column(DataBaseModel.newInstance(context).getReadableDatabase()
                .query(DataBaseModel.TABLE_FILES, null, null, null, null, null, null), DataBaseModel.COLUMN_URI);
    }

    /**
     * Goes through the resolver so AssetsProvider answers, with path appended to the base uri,
     * e.g. "ghosts/files".
     */
    private List<String> names(String path) {
        return column(context.getContentResolver().query(Uri.parse(URI + path), null, null, null, null),
                DataBaseModel.COLUMN_NAME_FILE);
    }

    @Test
    public void shippedSqlFillsTable() {
        // Seven rows: folder uris end in "/", file uris are full asset paths, and the shipped SQL
        // has no row for the root itself.
        assertEquals(List.of(URI + "stickers/", URI + "stickers/ghosts/", URI + "stickers/ghosts/ghost_1.png",
                URI + "stickers/ghosts/ghost_2.png", URI + "stickers/skulls/", URI + "stickers/skulls/skull_1.png",
                URI + "stickers/skulls/skull_2.png"), uris());
    }

    @Test
    public void walkOfAssetsFillsTableWithoutSqlAsset() {
        // FILE_DB is a mutable static, so it is restored in finally to keep the shipped name for
        // other tests.
        String shipped = DataBaseModel.FILE_DB;
        DataBaseModel.FILE_DB = "missing.sql";
        try {
            List<String> uris = uris();
            // The root folder's row comes from the walk alone.
            assertEquals(URI, uris.get(0));
            assertTrue(uris.contains(URI + "stickers/skulls/skull_2.png"));
        } finally {
            DataBaseModel.FILE_DB = shipped;
        }
    }

    @Test
    public void newDatabaseVersionRebuildsTable() {
        // Pre-creates the database with a stale row under an older version number, so opening it
        // through DataBaseModel must replace the contents.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("stickers.db"), null);
        old.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, file_name TEXT, type TEXT, parent TEXT, uri TEXT)");
        old.execSQL("INSERT INTO files (uri) VALUES ('stale')");
        old.setVersion(BuildConfig.DATABASE_VERSION - 1);
        old.close();

        List<String> uris = uris();
        // Seven matches the shipped row count, proving the stale row was dropped and the table
        // refilled rather than appended to.
        assertEquals(7, uris.size());
        assertFalse(uris.contains("stale"));
    }

    @Test
    public void providerAnswersEachUriForm() {
        // "files" alone finds no files with parent "", while "folders" alone lists every named
        // folder, including "stickers".
        assertEquals(List.of(), names("files"));
        assertEquals(List.of("ghost_1.png", "ghost_2.png"), names("ghosts/files"));
        assertEquals(List.of("stickers", "ghosts", "skulls"), names("folders"));
        assertEquals(List.of("ghosts", "skulls"), names("stickers/folders"));
    }

    @Test
    public void rowUriOpensStickerAndMissingOneFails() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        // Takes the first file row under skulls and opens its uri column value, not a hand-built
        // path.
        String uri = column(resolver.query(Uri.parse(URI + "skulls/files"), null, null, null, null),
                DataBaseModel.COLUMN_URI).get(0);
        try (InputStream sticker = resolver.openInputStream(Uri.parse(uri));
             InputStream asset = context.getAssets().open("stickers/skulls/skull_1.png")) {
            assertArrayEquals(asset.readAllBytes(), sticker.readAllBytes());
        }
        // A uri with no matching asset makes openFd fail, which the provider rethrows as
        // FileNotFoundException.
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(Uri.parse(URI + "stickers/skulls/skull_9.png")));
    }
}
