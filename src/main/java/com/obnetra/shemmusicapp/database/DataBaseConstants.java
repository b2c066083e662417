/*
 * Holds the SQLite database name, two table names, the column names both tables share, and the
 * CREATE TABLE statements that DatabaseHelper runs in onCreate.
 */
package com.obnetra.shemmusicapp.database;

public class DataBaseConstants {

    /**
     * Passed to SQLiteOpenHelper as the database file name.
     */
    public static final String DATA_BASE_NAME = "shemaroomusic_db";

    //PLAYED SONGS TABLEs
    public static final String RECENTLY_PLAYED_SONGS_TABLE = "recently_played_songs";
    public static final String USER_QUED_TABLE = "user_que_songs";

    //COLUMN NAMES
    public static final String COLUMN_SONG_DB_UID = "db_uid";
    /**
     * SongId holds the API's song id, separate from the local db_uid key; nothing in the schema
     * makes it unique, so one song can occupy several rows.
     */
    public static final String COLUMN_SONG_CONTENET_ID = "SongId";
    public static final String COLUMN_SONG_TITLE = "title";
    public static final String COLUMN_SINGERS = "Singers";
    public static final String COLUMN_SONG_URL = "SongUrl";
    public static final String COLUMN_SONG_DURATION = "SongDuration";
    public static final String COLUMN_REDIRECT_TO = "RedirectTo";
    public static final String COLUMN_IMAGE_URL = "ImageUrl";


    //CREATE QUERIES
    public static final String RECENTLY_PLAYED_SONGS_CREATE_TABLE = "CREATE TABLE  "
            + RECENTLY_PLAYED_SONGS_TABLE + " (" + COLUMN_SONG_DB_UID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_SONG_CONTENET_ID + " INTEGER, "
            + COLUMN_SONG_TITLE + " TEXT," + COLUMN_SINGERS + " TEXT," + COLUMN_SONG_URL + " TEXT,"
            + COLUMN_SONG_DURATION + " TEXT," + COLUMN_REDIRECT_TO + " TEXT," + COLUMN_IMAGE_URL + " TEXT)";

    /**
     * Same columns as the recently-played table, so DatabaseHelper maps rows of both with
     * identical code; in both, db_uid is AUTOINCREMENT, so SQLite never reuses a value and the
     * smallest db_uid is the oldest remaining row.
     */
    public static final String USER_QUED_CREATE_TABLE = "CREATE TABLE  "
            + USER_QUED_TABLE + " (" + COLUMN_SONG_DB_UID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_SONG_CONTENET_ID + " INTEGER, "
            + COLUMN_SONG_TITLE + " TEXT," + COLUMN_SINGERS + " TEXT," + COLUMN_SONG_URL + " TEXT,"
            + COLUMN_SONG_DURATION + " TEXT," + COLUMN_REDIRECT_TO + " TEXT," + COLUMN_IMAGE_URL + " TEXT)";

}
