/*
 * Deletes the confirmed bookmark from the database at once, then half a second later runs
 * RemoveBookmarkTask to drop it from the on-screen list.
 */
package com.example.sultanateusmainabook;

import android.content.DialogInterface;
import android.os.Handler;

class ConfirmDeleteListener implements DialogInterface.OnClickListener{

    final BookmarkDeleteListener listener;
    final Bookmark bookmark;

    ConfirmDeleteListener(BookmarkDeleteListener listener, Bookmark bookmark) {
        this.listener = listener;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        listener.adapter.database.deleteBookmark(bookmark);


        // A no-argument Handler uses the current thread's looper, so the task runs later on the UI
        // thread where the dialog click arrived.
        Handler h = new Handler();
        h.postDelayed(new RemoveBookmarkTask(this), 500);

    }

}
