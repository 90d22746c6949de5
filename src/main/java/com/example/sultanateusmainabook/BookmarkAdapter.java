/*
 * Feeds a list view with one row per element of bookmarks, and each row shows a page number and a
 * delete icon. A tap on the icon goes to BookmarkDeleteListener, which shares this adapter's list,
 * context and database field with the confirm and remove steps that follow.
 */
package com.example.sultanateusmainabook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

import java.util.ArrayList;

public class  BookmarkAdapter extends BaseAdapter {

    final Context context;
    public ArrayList bookmarks;
    /**
     * Null until BookmarkDeleteListener assigns a new BookmarkDatabase on each delete tap;
     * ConfirmDeleteListener then uses that instance.
     */
    BookmarkDatabase database;
    public BookmarkAdapter(Context context, ArrayList bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    @Override
    public int getCount() {
        return bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return bookmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null){
            notifyDataSetChanged();
           convertView =  inflater.inflate(R.layout.bookmark_adapter_layout,parent,false);
        }
            TextView textView = convertView.findViewById(R.id.bookmarkPageNumber);
            ImageView imageView = convertView.findViewById(R.id.cancelBookmark);
          LinearLayout linearLayout = convertView.findViewById(R.id.bookmarkLayout);


          textView.setText("Page Number : "+((Bookmark)bookmarks.get(position)).getPageNumber());

          // Set again on every call, so a reused row view carries its current position, which
          // BookmarkDeleteListener reads back to find the bookmark.
          imageView.setTag(position);
          imageView.setOnClickListener(new BookmarkDeleteListener(this,position));

       return convertView;
    }
}
