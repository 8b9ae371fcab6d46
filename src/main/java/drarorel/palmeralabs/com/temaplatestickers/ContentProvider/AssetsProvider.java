/*
 * Serves a read-only view of a SQLite table of asset entries and opens the assets those entries
 * point to. query reads the row type from the last path segment and the parent from the segment
 * before it, then runs a parameterized query on the database helper made in onCreate.
 * openAssetFile turns a uri path straight into an asset path and ignores the authority. Insert,
 * update, delete and getType change nothing and return null or 0.
 */
package drarorel.palmeralabs.com.temaplatestickers.ContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the files table: ".../files" and ".../folders" list the rows of that type, under the
 * folder named by the segment before them (the root for "files" alone, every folder for
 * "folders" alone). A row's uri opens the asset at its path.
 */
public class AssetsProvider extends ContentProvider {

    private DataBaseModel dataBaseModel;

    @Override
    public boolean onCreate() {
        // query depends on this helper, so onCreate must run first; returning true reports that
        // the provider loaded.
        dataBaseModel = DataBaseModel.newInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        // An empty path gives "", which matches neither keyword and falls through to the null
        // return.
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        DataBaseModel.TYPE_FILE type;
        if (last.equals("files")) {
            type = DataBaseModel.TYPE_FILE.FILE;
        } else if (last.equals("folders")) {
            type = DataBaseModel.TYPE_FILE.FOLDER;
        } else {
            // A path that does not end in a keyword, such as ".../ghosts", yields null rather than
            // an empty cursor, so callers must check for it.
            return null;
        }
        String where = DataBaseModel.COLUMN_TYPE_FILE + " = ? AND " + DataBaseModel.COLUMN_PARENT + " = ?";
        // Only the segment directly before the keyword counts: "ghosts/files" gives FILE with
        // parent "ghosts", "a/b/folders" uses only "b", and "files" alone keeps parent "" and
        // lists root files.
        String parent = "";
        if (segments.size() > 1) {
            parent = segments.get(segments.size() - 2);
        } else if (type == DataBaseModel.TYPE_FILE.FOLDER) {
            // Every folder but the root's own row, whose name is "".
            where = DataBaseModel.COLUMN_TYPE_FILE + " = ? AND " + DataBaseModel.COLUMN_NAME_FILE + " != ?";
        }
        // The arguments bind to the two placeholders in order, so in the folders-alone case "" is
        // compared with the name rather than the parent. The null projection returns every column,
        // and with no sort order rows come back in table order.
        return dataBaseModel.getReadableDatabase().query(DataBaseModel.TABLE_FILES, null, where,
                new String[]{type.getValue(), parent}, null, null, null);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // Dropping the leading slash turns "/stickers/skulls/skull_1.png" into the asset path
            // "stickers/skulls/skull_1.png". The provider reads from its own context's assets.
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            // A missing asset surfaces to ContentResolver callers as FileNotFoundException
            // carrying the full uri.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
