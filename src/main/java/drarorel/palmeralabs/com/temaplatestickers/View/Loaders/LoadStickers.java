/*
 * Background loader that lists this app's own sticker sources from the provider at
 * BuildConfig.CONTENT_PROVIDER_URI. loadInBackground runs load_folders, appends the results to
 * PLApplication's shared lists and returns them in a map keyed "folder" and "uri". As in
 * LoadContentStickers, the two lists are parallel by index.
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadStickers extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {

    private ArrayList<String> folders_list = new ArrayList<>();
    private ArrayList<String> uri_content_list = new ArrayList<>();
    private HashMap<String, ArrayList<String>> map = new HashMap<>();
    Context mContext;


    public LoadStickers(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {

        // Non-empty lists mean load_folders already ran for this loader, so the cached map is
        // returned; an empty result causes a fresh query on the next load.
        if(folders_list.size()>0){
            return map ;
        }

        load_folders();

        PLApplication.folders_list.addAll(folders_list);
        PLApplication.uri_content_list.addAll(uri_content_list);

        map.put("folder" ,folders_list );
        map.put("uri" , uri_content_list);
        return map;
    }


    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }


    public void load_folders() {

        System.out.println("BuildConfig.CONTENT_PROVIDER_URI________________________---"+BuildConfig.CONTENT_PROVIDER_URI);
        Cursor cursor_default = PLApplication.getAppContext().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI+"files"), null, null, null, null);


        if (cursor_default != null && cursor_default.getCount() > 0) {
            // The root files URI is labelled with app_name and stickers/files is labelled with
            // gccl_app_name. Each is added only when its query returns at least one row.
            folders_list.add(PLApplication.getStringPL(R.string.app_name));
            uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI+"files");
        }
        if (cursor_default != null) cursor_default.close();


        Cursor cursor_sticker = PLApplication.getAppContext().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI+"stickers/files"), null, null, null, null);

        if (cursor_sticker != null && cursor_sticker.getCount() > 0) {
            folders_list.add(PLApplication.getStringPL(R.string.gccl_app_name));
            uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI+"stickers/files");
        }
        if (cursor_sticker != null) cursor_sticker.close();


        Cursor cursor_sticker_folders = PLApplication.getAppContext().getContentResolver().query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI+"folders"), null, null, null, null);

        if (cursor_sticker_folders != null && cursor_sticker_folders.getCount() > 0) {


            int index_name_folder = cursor_sticker_folders.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);
            // The count check above guarantees a first row, so the do/while reads it before
            // advancing. A folder name such as "cats" becomes CONTENT_PROVIDER_URI + "cats/files",
            // and it is kept only if that query returns rows.
            cursor_sticker_folders.moveToFirst();
            do {

                String name = cursor_sticker_folders.getString(index_name_folder);

                String folder_files =  BuildConfig.CONTENT_PROVIDER_URI+name+"/files";

                Cursor cursor_default_folder = PLApplication.getAppContext().getContentResolver().query(Uri.parse(folder_files), null, null, null, null);

                if (cursor_default_folder != null && cursor_default_folder.getCount() > 0) {
                    folders_list.add(name);
                    uri_content_list.add(folder_files);
                }
                if (cursor_default_folder != null) cursor_default_folder.close();


            } while (cursor_sticker_folders.moveToNext());
        }
        if (cursor_sticker_folders != null) cursor_sticker_folders.close();

    }


}
