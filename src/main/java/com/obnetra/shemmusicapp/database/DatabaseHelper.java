/*
 * Stores two song lists in a local SQLite database: a recently-played history capped at ten rows
 * and a user play queue, both using the eight-column layout from DataBaseConstants. Most methods
 * open a handle through getWritableDatabase or getReadableDatabase, run one query or write, and
 * close it, so no connection is held between calls. Rows move to and from
 * ItemSlugDataResponseParser objects by column name. Adding to the history first calls the count,
 * oldest-row and delete methods, and adding to the queue first calls the duplicate check and
 * delete, each opening the database in turn.
 */
package com.obnetra.shemmusicapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnetra.shemmusicapp.data.model.api.getslugdata.ItemSlugDataResponseParser;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper creates the file on first use and calls onCreate, or calls onUpgrade when the
 * version passed in exceeds the one stored in the file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Name
    private static final String DATABASE_NAME = DataBaseConstants.DATA_BASE_NAME;
    // Database Version
    private static final int DATABASE_VERSION = 1;

    /**
     * Passes DATABASE_VERSION; raising it triggers onUpgrade, which drops both tables, so stored
     * history and queue are lost.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file has no schema yet; both tables are created together.
        db.execSQL(DataBaseConstants.RECENTLY_PLAYED_SONGS_CREATE_TABLE);
        db.execSQL(DataBaseConstants.USER_QUED_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Ignores oldVersion and newVersion: both tables are dropped and recreated empty through
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DataBaseConstants.USER_QUED_TABLE);
        onCreate(db);
    }

    //////////////////////////////////RECENTLY PLAYED SONGS METHODS//////////////////////////////////

    public long insertRecentlyPlayedSong(ItemSlugDataResponseParser song_data_parser) {
        // Evicts before inserting to keep history at ten rows: with ten rows, the row with the
        // smallest db_uid is deleted and the new one added, leaving ten. One row is removed per
        // call, and no check for the same SongId is made here; isRecentlyPlayedSongAlreadyAdded is
        // a separate call.
        int songsCount = getRecentlyPlayedSongsCount();
        if (songsCount >= 10) {
            deleteRecentlyPlayedSong(getFirstRecentlyPlayedSong());
        }

        // Fetched again here because getFirstRecentlyPlayedSong and deleteRecentlyPlayedSong close
        // the database before returning.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DataBaseConstants.COLUMN_SONG_CONTENET_ID, song_data_parser.getSongID());
        values.put(DataBaseConstants.COLUMN_SONG_TITLE, song_data_parser.getTitle());
        values.put(DataBaseConstants.COLUMN_SINGERS, song_data_parser.getSingers());
        values.put(DataBaseConstants.COLUMN_SONG_URL, song_data_parser.getSongUrl());
        values.put(DataBaseConstants.COLUMN_SONG_DURATION, song_data_parser.getSongDuration());
        values.put(DataBaseConstants.COLUMN_REDIRECT_TO, song_data_parser.getRedirectTo());
        values.put(DataBaseConstants.COLUMN_IMAGE_URL, song_data_parser.getImageUrl());

        // SQLiteDatabase.insert returns the new db_uid, or -1 when the insert fails.
        long uid_number = db.insert(DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE, null, values);
        db.close();
        return uid_number;
    }

    /**
     * No ORDER BY, so the list follows whatever order SQLite returns; an empty table gives an
     * empty list because moveToFirst returns false.
     */
    public List<ItemSlugDataResponseParser> getAllRecentlyPlayedSongs() {
        List<ItemSlugDataResponseParser> songsList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ItemSlugDataResponseParser song_tbl = new ItemSlugDataResponseParser();
                // Column indexes are looked up by name on every row, so the mapping does not
                // depend on column order.
                song_tbl.setDbUid(cursor.getInt(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_DB_UID)));
                song_tbl.setSongID(cursor.getInt(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_CONTENET_ID)));
                song_tbl.setTitle(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_TITLE)));
                song_tbl.setSingers(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SINGERS)));
                song_tbl.setSongUrl(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_URL)));
                song_tbl.setSongDuration(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_DURATION)));
                song_tbl.setRedirectTo(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_REDIRECT_TO)));
                song_tbl.setImageUrl(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_IMAGE_URL)));
                songsList.add(song_tbl);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return songsList;
    }

    /**
     * Counts by fetching every row and taking the cursor's row count; the result drives the
     * ten-row cap in insertRecentlyPlayedSong.
     */
    public int getRecentlyPlayedSongsCount() {
        String countQuery = "SELECT  * FROM " + DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Picks the row whose db_uid equals the table minimum, the oldest surviving insert. The table
     * must hold at least one row: on an empty table moveToFirst fails and reading columns throws,
     * which insertRecentlyPlayedSong avoids by calling this only when the count is ten or more.
     */
    public ItemSlugDataResponseParser getFirstRecentlyPlayedSong() {
        String selectQuery = "SELECT * FROM " + DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE
                + " WHERE " + DataBaseConstants.COLUMN_SONG_DB_UID
                + " = (SELECT MIN(" + DataBaseConstants.COLUMN_SONG_DB_UID + ") FROM " + DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE + ")";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        ItemSlugDataResponseParser song_tbl = null;
        if (c != null) {
            c.moveToFirst();
            song_tbl = new ItemSlugDataResponseParser();
            song_tbl.setDbUid(c.getInt(c.getColumnIndex(DataBaseConstants.COLUMN_SONG_DB_UID)));
            song_tbl.setSongID(c.getInt(c.getColumnIndex(DataBaseConstants.COLUMN_SONG_CONTENET_ID)));
            song_tbl.setTitle(c.getString(c.getColumnIndex(DataBaseConstants.COLUMN_SONG_TITLE)));
            song_tbl.setSingers(c.getString(c.getColumnIndex(DataBaseConstants.COLUMN_SINGERS)));
            song_tbl.setSongUrl(c.getString(c.getColumnIndex(DataBaseConstants.COLUMN_SONG_URL)));
            song_tbl.setSongDuration(c.getString(c.getColumnIndex(DataBaseConstants.COLUMN_SONG_DURATION)));
            song_tbl.setRedirectTo(c.getString(c.getColumnIndex(DataBaseConstants.COLUMN_REDIRECT_TO)));
            song_tbl.setImageUrl(c.getString(c.getColumnIndex(DataBaseConstants.COLUMN_IMAGE_URL)));
            c.close();
        }
        db.close();
        return song_tbl;
    }

    /**
     * songId is an int concatenated into the SQL; returns true when at least one history row has
     * that SongId, and only the first match is read.
     */
    public boolean isRecentlyPlayedSongAlreadyAdded(int songId) {
        String selectQuery = "SELECT * FROM " + DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE + " WHERE " + DataBaseConstants.COLUMN_SONG_CONTENET_ID + " = " + songId;
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        boolean isAlreadyAvbl = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int storedSongId = cursor.getInt(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_CONTENET_ID));
                if (storedSongId == songId) {
                    isAlreadyAvbl = true;
                }
            }
            cursor.close();
        }
        database.close();
        return isAlreadyAvbl;
    }

    /**
     * Deletes by db_uid, so only that one row goes even when the same SongId appears in several
     * history rows; only getDbUid of the argument is used.
     */
    public void deleteRecentlyPlayedSong(ItemSlugDataResponseParser song_tbl) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(DataBaseConstants.RECENTLY_PLAYED_SONGS_TABLE, DataBaseConstants.COLUMN_SONG_DB_UID + " = ?", new String[]{String.valueOf(song_tbl.getDbUid())});
        db.close();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////


    //////////////////////////////////QUE SONGS METHODS////////////////////////////////////////

    //INSERT METHOD
    public void checkForInsertInQueSong(ItemSlugDataResponseParser song_data_parser) {
        // URLs containing m3u8 are never queued. Otherwise any existing rows with the same SongId
        // are deleted and the song inserted again with a new, higher db_uid, moving it to the end;
        // e.g. rows for songs 5 then 7, adding 5 leaves 7 then 5 by db_uid. getSongUrl must not
        // return null, or contains throws.
        if (song_data_parser.getSongUrl().contains("m3u8")) {
        } else {
            if (isSongAlreadyAddedInQue(song_data_parser.getSongID()))
                deleteUserQueSong(song_data_parser);
            insertSongInQue(song_data_parser);
        }
    }

    /**
     * Inserts unconditionally; duplicate removal happens only through checkForInsertInQueSong.
     */
    public void insertSongInQue(ItemSlugDataResponseParser song_data_parser) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DataBaseConstants.COLUMN_SONG_CONTENET_ID, song_data_parser.getSongID());
        values.put(DataBaseConstants.COLUMN_SONG_TITLE, song_data_parser.getTitle());
        values.put(DataBaseConstants.COLUMN_SINGERS, song_data_parser.getSingers());
        values.put(DataBaseConstants.COLUMN_SONG_URL, song_data_parser.getSongUrl());
        values.put(DataBaseConstants.COLUMN_SONG_DURATION, song_data_parser.getSongDuration());
        values.put(DataBaseConstants.COLUMN_REDIRECT_TO, song_data_parser.getRedirectTo());
        values.put(DataBaseConstants.COLUMN_IMAGE_URL, song_data_parser.getImageUrl());

        db.insert(DataBaseConstants.USER_QUED_TABLE, null, values);
        db.close();
    }

    //CHECK IS ALREADY AVAILABLE IN DB
    public boolean isSongAlreadyAddedInQue(int songId) {
        // Same check as isRecentlyPlayedSongAlreadyAdded, against the queue table.
        String selectQuery = "SELECT * FROM " + DataBaseConstants.USER_QUED_TABLE + " WHERE " + DataBaseConstants.COLUMN_SONG_CONTENET_ID + " = " + songId;
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        boolean isAlreadyAvbl = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int storedSongId = cursor.getInt(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_CONTENET_ID));
                if (storedSongId == songId) {
                    isAlreadyAvbl = true;
                }
            }
            cursor.close();
        }
        database.close();
        return isAlreadyAvbl;
    }

    // DELETE METHOD
    public void deleteUserQueSong(ItemSlugDataResponseParser song_data_parser) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by SongId, removing every queue row with that id, unlike the history delete
        // which removes one row by db_uid.
        db.delete(DataBaseConstants.USER_QUED_TABLE, DataBaseConstants.COLUMN_SONG_CONTENET_ID + " = ?", new String[]{String.valueOf(song_data_parser.getSongID())});
        db.close();
    }

    //DELETE METHOD
    public void deleteAllUserQueSong() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Empties the queue; with AUTOINCREMENT, later inserts keep counting from the highest
        // db_uid ever used rather than restarting.
        db.execSQL("delete from " + DataBaseConstants.USER_QUED_TABLE);
        db.close();
    }

    /**
     * Same row mapping as getAllRecentlyPlayedSongs, read from the queue table; no ORDER BY is
     * given.
     */
    public List<ItemSlugDataResponseParser> getAllQueListedSongs() {
        List<ItemSlugDataResponseParser> songsList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + DataBaseConstants.USER_QUED_TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ItemSlugDataResponseParser song_tbl = new ItemSlugDataResponseParser();
                song_tbl.setDbUid(cursor.getInt(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_DB_UID)));
                song_tbl.setSongID(cursor.getInt(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_CONTENET_ID)));
                song_tbl.setTitle(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_TITLE)));
                song_tbl.setSingers(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SINGERS)));
                song_tbl.setSongUrl(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_URL)));
                song_tbl.setSongDuration(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_SONG_DURATION)));
                song_tbl.setRedirectTo(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_REDIRECT_TO)));
                song_tbl.setImageUrl(cursor.getString(cursor.getColumnIndex(DataBaseConstants.COLUMN_IMAGE_URL)));
                songsList.add(song_tbl);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return songsList;
    }
    ///////////////////////////////////////////////////////////////////////////////

}
