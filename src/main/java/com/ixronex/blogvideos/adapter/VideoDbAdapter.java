/*
 * Keeps a single SQLite table of text entries, each keyed by an auto-incremented _id, and offers
 * add, lookup, rename, search and delete on it. The constructor opens a writable connection at
 * once, so every method can use mDb until close() is called. The search and list methods return
 * cursors already on their first row, and callers must close them. getFileList instead turns the
 * newest-first listing into VideosPojo objects and closes that cursor itself.
 */
package com.ixronex.blogvideos.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixronex.blogvideos.pojo.VideosPojo;

import java.util.ArrayList;

public class VideoDbAdapter
{
	/**
	 * addVideo stores the numeric id it is given in this column, so values may be digit strings
	 * rather than titles.
	 */
	public static final String KEY_VIDEO_NAME = "Craft";
	public static final String KEY_VIDEO_ROWID = "_id";
	private static final String SQLITE_TABLE = "Craft";

	/**
	 * Because of "if not exists", running this on a database that already has the table does
	 * nothing, and _id takes a fresh increasing value on each insert.
	 */
	public static final String VIDEO_DATABASE_CREATE = "CREATE TABLE "+ "if not exists"+
			" "+SQLITE_TABLE+
			" ( "+
			KEY_VIDEO_ROWID+" integer PRIMARY KEY autoincrement"+
			" , " +
			KEY_VIDEO_NAME+" text not null"+
			");";
	
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	static final  String DATABASE_NAME = "FGAS";

	private final Context mCtx;
	
	private static final String TAG = "VideoDbAdapter";
	/**
	 * Raising this makes onUpgrade run on the next open, which drops the table and loses every
	 * stored row.
	 */
	private static final int DATABASE_VERSION = 2;
	
	/**
	 * A new adapter is usable at once, without a separate call to open().
	 */
	public VideoDbAdapter(Context ctx)
	{
		this.mCtx = ctx;
		open();
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			Log.w(TAG, "video adapter - "+VIDEO_DATABASE_CREATE);
			
			db.execSQL(VIDEO_DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");

			// The table is dropped and then rebuilt empty by onCreate, and no rows are carried
			// over.
			db.execSQL("DROP TABLE IF EXISTS " + SQLITE_TABLE);

			onCreate(db);

		}
	}
	
	public VideoDbAdapter open() throws SQLException
	{
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}
	
	public void close()
	{
		if (mDbHelper != null)
		{
			mDbHelper.close();
		}
	}
	
	/**
	 * Returns true when at least one row's name equals fieldValue exactly, and the value is passed
	 * as a bound argument rather than spliced into the SQL.
	 */
	public boolean CheckIsVideoPresent(String fieldValue)
	{
		Log.i(getClass().getName()," CheckIsVideoPresent fieldValue= "+fieldValue);
		Cursor mCursorVideo = null;
		
		String mQuery = "Select "+KEY_VIDEO_ROWID +" from "+SQLITE_TABLE+ " where "+KEY_VIDEO_NAME+" = ?";		
		
		mCursorVideo = mDb.rawQuery(mQuery, new String[]{String.valueOf(fieldValue)});
		
		if (mCursorVideo.getCount() > 0)
		{
			Log.i(getClass().getName(),"for fieldValue="+fieldValue+", CheckIsVideoPresent = false ");
			mCursorVideo.close();
			return true;
			
		}
		
		mCursorVideo.close();
		
		Log.i(getClass().getName()," CheckIsVideoPresent = true ");
		return false;
	}
	
	
	/**
	 * Returns the name stored under this _id, or the empty string when no row has that id; the
	 * finally block closes the cursor on both return paths.
	 */
	public String getVideoValue(int videoid)
	{
		Log.i(getClass().getName()," CheckIsVideoPresent  fieldValue= "+videoid);
		Cursor mCursorVideo=null;
		String fieldValue="";
		
		try
		{
			mCursorVideo = mDb.rawQuery("Select "+KEY_VIDEO_NAME+" from "+SQLITE_TABLE+" where "+KEY_VIDEO_ROWID+" = ?", new String[]{String.valueOf(videoid)});
			if (mCursorVideo.getCount() > 0)
			{
				mCursorVideo.moveToFirst();					
				fieldValue= mCursorVideo.getString(mCursorVideo.getColumnIndex(KEY_VIDEO_NAME));				
			
				return fieldValue;	
				
			}
		}
		finally
		{
			mCursorVideo.close();
		}
		
		return fieldValue;
	}
	
	
	/**
	 * Rows are matched by their current name, and both columns are written, so each match also
	 * gets VideoId as its _id. It returns the number of rows changed, which is 0 when no name
	 * matches.
	 */
	public int UpdateVideo(int VideoId,String VideoName)
	{
		Log.i(getClass().getName(),"--------------- UpdateVideo VideoName= "+VideoName);
		
		ContentValues values = new ContentValues();
		values.put(KEY_VIDEO_ROWID, VideoId);
		values.put(KEY_VIDEO_NAME, VideoName);		
		
		
			return mDb.update(SQLITE_TABLE, values, KEY_VIDEO_NAME + "=?", new String[]{String.valueOf(VideoName)});
		
		
		
	}
	
	
	
	/**
	 * The int goes into a text column, so 42 is kept as the text 42; the result is the new _id, or
	 * -1 if the insert fails.
	 */
	public long addVideo(int VideoId)
	{
		Log.i(getClass().getName()," CheckIsVideoPresent  VideoID= "+VideoId);
		
		long time=System.currentTimeMillis();
		
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_VIDEO_NAME, VideoId);	
		
		return mDb.insert(SQLITE_TABLE, null, initialValues);
	
	}
	
	
	public boolean deleteAllVideo()
	{
		int doneDelete=0;
		// A null where clause removes every row, so an already empty table returns 0 and the
		// method gives false.
		doneDelete =mDb.delete(SQLITE_TABLE,null, null);
		Log.w(TAG, Integer.toString(doneDelete));
		return doneDelete > 0;
	}
	
	public boolean deleteOneVideo(String VideoName)
	{
		int doneDelete=0;
		// Exact match, so every row holding VideoName is removed together.
		doneDelete =mDb.delete(SQLITE_TABLE, KEY_VIDEO_NAME+" =?", new String[]{String.valueOf(VideoName)});
		Log.w(TAG, Integer.toString(doneDelete));
		return doneDelete > 0;
	}
	
	
	/**
	 * Empty text returns every row unordered. Otherwise a distinct LIKE match keeps names
	 * containing the text anywhere, so pap finds paper boat. % or _ in inputText act as wildcards,
	 * and inputText must not be null.
	 */
	public Cursor fetchVideoByName(String inputText) throws SQLException
	{
		Log.i(TAG,"--------------- VideoName - "+inputText);
		Cursor mCursor = null;
		if (inputText.length() == 0)
		{
			mCursor = mDb.query(SQLITE_TABLE,new String[]
			{ KEY_VIDEO_ROWID, KEY_VIDEO_ROWID, KEY_VIDEO_NAME }, 
			null, null, null, null, null);
		}
		else
		{
			mCursor = mDb.query(true, SQLITE_TABLE,new String[]
			{ KEY_VIDEO_ROWID, KEY_VIDEO_ROWID, KEY_VIDEO_NAME}, KEY_VIDEO_NAME + " like ?",
					 new String[]{"%" + inputText + "%"}, null, null, null, null);
		}
		
		if (mCursor != null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/**
	 * Reads through the adapter passed in rather than this one, and copies only the name of each
	 * row, newest _id first.
	 */
	public ArrayList<VideosPojo> getFileList(Context context,VideoDbAdapter mDbHelper )
	{
		Cursor mCursor = mDbHelper.fetchAllVideo();

		int index = 0;
		ArrayList<VideosPojo> resultList = new ArrayList<VideosPojo>();
		
		Log.e("-----------", "  getFileList Cursor size"+ mCursor.getCount());
		
		mCursor.moveToFirst();
		if (mCursor.getCount() > 0)
		{
			while (index < mCursor.getCount())
			{
				Log.e("------------", "  getFileList in loop ");
				VideosPojo DbUserPogo=new VideosPojo();			
				
								DbUserPogo.setName(mCursor.getString(mCursor.getColumnIndexOrThrow(KEY_VIDEO_NAME)));
								
								
								resultList.add(DbUserPogo);
				
								mCursor.moveToNext();
								++index;
								
								Log.e("-----------", "  getFileList in loop  resultList.add(DbUserPogo); ");
			}
		}
		mCursor.close();
		Log.e("-----------", "  getFileList Cursor size"+ resultList.size());
		return resultList;
	}
	
	
	/**
	 * Orders by _id descending, so the latest insert comes first; the caller owns and must close
	 * the cursor.
	 */
	public Cursor fetchAllVideo() 
	{
		Cursor mCursor = null;
		
		mCursor=mDb.query(false, SQLITE_TABLE, new String[]
		{ KEY_VIDEO_ROWID, KEY_VIDEO_ROWID, KEY_VIDEO_NAME },null, null, null, null,KEY_VIDEO_ROWID+ " DESC", null);
		
		if (mCursor != null)
		{			
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	
}
