/*
 * Handles a tap on a bookmark's delete icon by asking for confirmation in a dialog that has no
 * cancel-by-back. It reads the row position from the tapped view's tag and takes that bookmark
 * from the adapter's list. It then hands the bookmark to ConfirmDeleteListener for Yes and uses
 * CancelDeleteListener for No.
 */
package com.example.sultanateusmainabook;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class BookmarkDeleteListener implements View.OnClickListener{

    final BookmarkAdapter adapter;
    final int position;

    BookmarkDeleteListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {


      Integer taggedPosition =(Integer)  view.getTag();

        // Set here so that ConfirmDeleteListener finds a database on the adapter when Yes is
        // pressed.
        adapter.database = new BookmarkDatabase(adapter.context);

// bookmark object looked up by the tagged position
      Bookmark  bookmark  = (Bookmark) adapter.bookmarks.get(taggedPosition);

        Log.d("positionOFClick",""+taggedPosition);

        AlertDialog.Builder builder = new  AlertDialog.Builder(adapter.context);
        builder.setTitle("Alert!");
        builder.setMessage("Do you want delete this item?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ConfirmDeleteListener(this,bookmark))
                .setNegativeButton("No",new CancelDeleteListener(this) );
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();

    }






}
