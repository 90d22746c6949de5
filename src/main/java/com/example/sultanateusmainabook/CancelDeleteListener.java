/*
 * Dismisses the delete confirmation dialog when No is pressed, leaving the bookmark in both the
 * list and the database.
 */
package com.example.sultanateusmainabook;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener{


        final BookmarkDeleteListener listener;

        CancelDeleteListener(BookmarkDeleteListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
}
