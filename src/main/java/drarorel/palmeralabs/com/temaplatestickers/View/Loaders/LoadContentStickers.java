/*
 * Background loader that finds sticker content providers published by other installed apps built
 * on the same template and returns URIs to query them. loadInBackground runs getContentProviders,
 * copies the collected lists into PLApplication's shared lists and wraps them in a map under the
 * keys "folder" and "uri". The two lists are parallel: entry i of "folder" is the display name for
 * the URI at entry i of "uri". Later loads on the same instance reuse the result instead of
 * scanning again.
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadContentStickers extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {

    private ArrayList<String> folders_list = new ArrayList<>();
    private ArrayList<String> uri_content_list = new ArrayList<>();
    private HashMap<String, ArrayList<String>> map = new HashMap<>();
    Context mContext;


    public LoadContentStickers(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {

        // Lists that already hold entries mean a scan has completed, so the cached map is returned
        // without appending to PLApplication a second time. A scan that found nothing leaves the
        // lists empty, so the next load scans again.
        if(folders_list.size()>0){
            return map ;
        }

        getContentProviders();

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


    // Collects the sticker content providers exposed by other installed apps of the template
    public void getContentProviders() {

        // Any exception thrown while probing a provider is caught below. The catch ends the scan
        // for all remaining packages, but entries already added are kept.
        try {


                PackageManager packageManager = PLApplication.getAppContext().getPackageManager();



            // GET_PROVIDERS fills packageInfo.providers; packages that declare no provider leave
            // it null and are skipped.
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);

                for (PackageInfo packageInfo : packageInfos) {

                    if (packageInfo.providers == null) {
                        continue;
                    }

                    for (ProviderInfo providerInfo : packageInfo.providers) {

                        // Skip this app's own provider (authority without the scheme and trailing slash)
                        if (providerInfo.authority != null && providerInfo.authority.contains("palmeralabs.template.com.ContentProvider.AssetsProvider") &&
                                !providerInfo.authority.contains(BuildConfig.CONTENT_PROVIDER_URI.substring(10, BuildConfig.CONTENT_PROVIDER_URI.length() - 1))) {


                                    String root_files = "content://" + providerInfo.authority + "/files";


                                    Cursor cursor_default = PLApplication.getAppContext().getContentResolver().query(Uri.parse(root_files), null, null, null, null);

                                // A non-empty result adds the /files URI labelled with the owning
                                // app's name. The same label can be added again for
                                // /stickers/files, so one app can yield two entries with equal
                                // names.
                                if (cursor_default != null && cursor_default.getCount() > 0) {
                                    uri_content_list.add(root_files);
                                    folders_list.add(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
                                }
                                if (cursor_default != null) cursor_default.close();


                                    String stickers_files = "content://" + providerInfo.authority + "/stickers/files";


                                    Cursor cursor_sticker = PLApplication.getAppContext().getContentResolver().query(Uri.parse(stickers_files), null, null, null, null);

                                if (cursor_sticker != null && cursor_sticker.getCount() > 0) {
                                    uri_content_list.add(stickers_files);
                                    folders_list.add(packageManager.getApplicationLabel(packageInfo.applicationInfo).toString());
                                }
                                if (cursor_sticker != null) cursor_sticker.close();


                                String stickers_folders = "content://" + providerInfo.authority + "/stickers/folders";

                                Cursor cursor_sticker_folders = PLApplication.getAppContext().getContentResolver().query(Uri.parse(stickers_folders), null, null, null, null);

                                if (cursor_sticker_folders != null && cursor_sticker_folders.getCount() > 0) {


                                    int index_name_folder = cursor_sticker_folders.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);
                                    while (cursor_sticker_folders.moveToNext()) {

                                        String name = cursor_sticker_folders.getString(index_name_folder);
                                        uri_content_list.add("content://" + providerInfo.authority + "/" + name + "/files");
                                        folders_list.add(name);
                                    }
                                }
                                if (cursor_sticker_folders != null) cursor_sticker_folders.close();
                            }
                    }
                }
        } catch (Exception e) {
            System.out.println("EXCEPTIO LEYENDO PAQUETES");
        } catch (Throwable t) {
        }

        System.out.println("FINLY LEYENDO PAQUETES");

    }




}
