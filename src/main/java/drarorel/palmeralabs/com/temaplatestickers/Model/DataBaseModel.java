/*
 * SQLiteOpenHelper that fills a single files table describing the sticker assets, with one row per
 * folder or file holding a name, parent, type and content URI. onCreate drops and recreates the
 * table. It then runs the statements of the stickers.sql asset when that asset can be read, and
 * otherwise walks the assets tree with readAssets. onUpgrade reruns onCreate, so changing
 * DATABASE_VERSION discards the existing rows and rebuilds them. Instances come only from
 * newInstance because the constructor is private.
 */
package drarorel.palmeralabs.com.temaplatestickers.Model;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataBaseModel extends SQLiteOpenHelper {

	private static String DATABASE_NAME = "stickers.db" ;

	public static String FILE_DB = "stickers.sql" ;

	public static final String TABLE_FILES = "files";
	public static final String COLUMN_ID_ROW = "_id";
	public static final String COLUMN_NAME_FILE = "file_name";
	public static final String COLUMN_URI = "uri";
	public static final String COLUMN_PARENT = "parent";
	public static final String COLUMN_TYPE_FILE = "type";


	private final String  DROP_TABLE_FILES = "DROP TABLE IF EXISTS \"files\";";
	private final String  CREATE_TABLE_FILES = "CREATE TABLE `files` (" +
			"`_id` INTEGER PRIMARY KEY AUTOINCREMENT," +
			"`file_name` TEXT," +
			"`type` TEXT," +
			"`parent` TEXT," +
			"`uri` TEXT" +
			");";



	private Context context;

	private DataBaseModel(Context context) {
		// The schema version comes from BuildConfig.DATABASE_VERSION (2 here); raising it makes
		// the framework call onUpgrade on the next open.
		super(context, DATABASE_NAME, null, BuildConfig.DATABASE_VERSION );
		this.context = context;
	}

	public static DataBaseModel newInstance(Context context){
		return new DataBaseModel(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DROP_TABLE_FILES);
		db.execSQL(CREATE_TABLE_FILES);
		// The text is read here only to test whether stickers.sql opens; readSQLFile loads it
		// again itself.
		String query_assets = loadDataFromAsset(FILE_DB);
		if(query_assets!=null) {
			Log.d("INIT DB", "init");
			readSQLFile(db);
		}else{
			readAssets("","",db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(oldVersion!=newVersion) {
			onCreate(db);
		}
	}


	// Walks the assets tree recursively and stores every folder and file in the files table
	private void readAssets(String inputPath , String folder_name , SQLiteDatabase db) {
		Resources resources = this.context.getResources();

		try {
			String[] elements = resources.getAssets().list(inputPath);

			String parent  = "" ;
			// Example: inputPath "a/b" gives folder_path "a/b/", which splits to ["a","b"], so
			// parent is "a". At the root folder_path is "" and parent stays "".
			String folder_path = inputPath.length() > 0 ? inputPath+"/" : "" ;
			String[] folder_list  = folder_path.split("/");
			if(folder_list.length > 1 ){
				parent = folder_list[folder_list.length-2];
			}

			// The root call inserts a folder row whose name and parent are empty and whose URI is
			// CONTENT_PROVIDER_URI itself.
			db.execSQL( "INSERT INTO "+ DataBaseModel.TABLE_FILES +
					"( "+COLUMN_NAME_FILE +","+COLUMN_PARENT +","+COLUMN_URI +","+COLUMN_TYPE_FILE+")" +
					" values(?, ?, ?, ? );",
					new Object[]{folder_name, parent, BuildConfig.CONTENT_PROVIDER_URI+folder_path, TYPE_FILE.FOLDER.getValue()});

			for (String name : elements) {
				String input_path_sub  ;
				if(inputPath.length()==0){
					input_path_sub  = name ;
				}else{
					input_path_sub  = inputPath+"/"+name ;
				}
				// An entry counts as a folder when listing it returns names, so an empty directory
				// lists nothing and is stored as a file row. Example: recursing with inputPath
				// "a/b" and folder_name "b", the name "x.png" gives parent "b" and URI
				// CONTENT_PROVIDER_URI + "a/b/x.png".
				if(resources.getAssets().list(input_path_sub).length > 0){
					readAssets(input_path_sub ,  name ,  db);
				}else{

					db.execSQL( "INSERT INTO "+ DataBaseModel.TABLE_FILES +"( "+COLUMN_NAME_FILE +","+COLUMN_PARENT +","+COLUMN_URI +","+COLUMN_TYPE_FILE+")" +
							" values(?, ?, ?, ? );",
							new Object[]{name, folder_name, BuildConfig.CONTENT_PROVIDER_URI+folder_path+name, TYPE_FILE.FILE.getValue()});

				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	public enum TYPE_FILE {
		FOLDER(0),
		FILE(1);

		String value = "" ;

		/**
		 * Id 0 maps to "folder" and id 1 maps to "file"; any other id would leave value empty.
		 * getValue supplies the text stored in the type column.
		 */
		TYPE_FILE(int id){
			switch (id){
				case 0 : {
					value = "folder" ;
					break;
				}
				case 1 : {
					value = "file" ;
					break;
				}
			}
		}

		public String getValue(){
			return value ;
		}
	}


	private void readSQLFile(SQLiteDatabase db){

		String query_assets = loadDataFromAsset(DataBaseModel.FILE_DB );
		if(query_assets==null){
			return;
		}

		// Every semicolon splits, including one inside a string literal. Each fragment runs on its
		// own, and a failing fragment is logged with the whole file text while the remaining
		// fragments still run.
		String [] querys = query_assets.split(";");

		for(String query : querys){

			Log.d("INIT DB", query);
			try {
				db.execSQL(query);
			} catch (Exception e) {
				Log.d("queryDB", query_assets + " Exception ->  Type: " + e.toString());
			}
		}
	}

	public String loadDataFromAsset(String file_name) {
		String text = null;
		try {

			InputStream is = context.getAssets().open(file_name);

			// The buffer is sized from available() and decoded with the platform default charset.
			// An IOException, such as a missing asset, returns null, and onCreate takes null as
			// the signal to scan the assets instead.
			int size = is.available();

			byte[] buffer = new byte[size];

			new DataInputStream(is).readFully(buffer);

			is.close();

			text = new String(buffer);
		} catch (IOException ex) {
			return null;
		}

		return text;
	}

}
