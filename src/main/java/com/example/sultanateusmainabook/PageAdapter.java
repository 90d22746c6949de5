package com.example.sultanateusmainabook;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

/**
 * One list item per book page, each showing a single page of the bundled PDF with its number.
 */
public class PageAdapter extends BaseAdapter {

    private Context context;

    LayoutInflater inflater;
PDFView pdfView;
TextView pageNumberView;
LinearLayout pdfLayout;

    public  PageAdapter(Context context){
        Log.d("positionAdapter"," position");
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at 193, so positions 0 to 192 map to pages 0 to 192.
        return 193;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a new view is inflated on every call; the fields always point
        // at the most recently inflated view.
        View view = inflater.inflate(R.layout.page_adapter_layout,null);

        pdfView = view.findViewById(R.id.pdf);

        pageNumberView = view.findViewById(R.id.textViewPageNumber);

        pdfLayout = view.findViewById(R.id.pdfLayout);

        // Kept in a one-element array that is also captured by the click listener. Position 0
        // gives {0}, and position 192 gives {192}.
        int finalPosition[] = {position};

        Log.d("positionAdapter", finalPosition[0] + " position");

        // Show only this item's page of the book
        pdfView.fromAsset("ahmad shah abdali.pdf")
                .j(finalPosition)
                .a(finalPosition[0])
                .h(e2.c_2.BOTH)
                .c();

        pageNumberView.setText("Page Number : "+finalPosition[0]);


        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, BookActivity.class);
                intent.putExtra("pageNumber","page");
                // Passes the 0-based page as an int, the same number shown in pageNumberView.
                intent.putExtra("pageBypageNumber",finalPosition[0]);
                context.startActivity(intent);

            }
        });


        return view;
    }
}
