/*
 * Stores bookmarks in a local SQLite database named booksmarkManager, in one table called
 * bookmarks with an integer id, the bookmark text and the page number as text. Each method opens
 * the database, does a single insert, delete or full read, and then closes it. Rows come back as
 * Bookmark objects, and deletion matches rows by page number rather than by id.
 */
package com.example.sultanateusmainabook;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDatabase extends SQLiteOpenHelper {

    void addBookmark(Bookmark bookmark) {

            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            // The id is left out, so SQLite assigns it as the integer primary key.
            values.put("bookmarks", bookmark.getBookmark());
            values.put("page_number", bookmark.getPageNumber());

            database.insert("bookmarks", null, values);
            database.close();
    }


    public void  deleteBookmark(Bookmark bookmark) {

        Log.d("positionOFClick",bookmark.getPageNumber());
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose page_number equals this bookmark's, so duplicate rows for the
        // same page all go at once.
        db.delete("bookmarks", "page_number = ?", new String[]{bookmark.getPageNumber()});
        db.close();


    }

    public List getBookmarks() {
        List bookmarkList = new ArrayList();

        // Select all distinct rows
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns columns in table order, so index 0 is id, 1 is bookmarks and 2 is
        // page_number, which matches the getString calls below.
        String selectQuery = "SELECT DISTINCT * FROM bookmarks";
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Bookmark bookmark = new Bookmark();
                bookmark.setId(Integer.parseInt(cursor.getString(0)));
                bookmark.setBookmark(cursor.getString(1));
                bookmark.setPageNumber(cursor.getString(2));

                // Adding bookmark to list
                bookmarkList.add(bookmark);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        // return bookmark list
        return bookmarkList;

    }

    public BookmarkDatabase(Context context) {
        super(context,"booksmarkManager",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE bookmarks(id INTEGER PRIMARY KEY,bookmarks TEXT,page_number TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all stored bookmarks and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS bookmarks");
        onCreate(db);
    }
}
