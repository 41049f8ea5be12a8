/*
 * Feeds the zodiac grid as a ListAdapter over a list of DataHolder items. Each cell is inflated
 * fresh and shows the sign image, a display name from AppUtils.lookupLowercase, and a date range
 * taken from a fixed table by position. A check mark appears when the item's name matches the
 * "zodiac_name" value in shared preferences, and that mark is kept in selectedView for the
 * activity to read on a tap. Data-set observers are not stored, so the item list is treated as
 * fixed once the adapter is created.
 */
package com.zennolor.arbohub.horoscope.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.horoscope.Utils.SignData;
import com.zennolor.arbohub.horoscope.Utils.SquareImageView;
import com.zennolor.arbohub.horoscope.models.DataHolder;

import java.util.ArrayList;

public class ZodiacAdapter implements ListAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's own list, not a copy, so the activity and adapter see the same items by
     * position.
     */
    ArrayList<DataHolder> items;
    private SquareImageView signImage;
    private TextView nameView;
    private TextView dateView;
    /**
     * Only assigned in getView, never cleared here, so it keeps the last matching mark bound even
     * after the saved sign changes; it stays null when no cell has matched.
     */
    private View selectedView;
    private ImageView selectedIcon;

    /**
     * Indexed by item position, so items must follow this order and number at most these twelve
     * entries, or getView throws on the lookup.
     */
    private  String date[] ={"Mar 21-Apr 19","Apr 20-May 20","May 21-June 20","June 21-July 22","July 23-Aug 22",
            "Aug 23-Sep 22","Sep 23-Oct 22","Oct 23-Nov 21","Nov 22-Dec 21","Dec 22-Jan 19",
            "Jan 20 to Feb 18","Feb 19 to Mar 20"
    };


    public View getSelectedView(){
        return selectedView;
    }
    public ZodiacAdapter(Context context, ArrayList<DataHolder> datas) {
        this.items = datas;
        inflater = LayoutInflater.from(context);
        Glide.with(context);
        this.context = context;
        SignData.getSignImages();

    }



    /**
     * Observers are dropped, so changes to the list never trigger a redraw through this adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; the activity reads names from its own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The recycled view is ignored and a new cell is inflated for every call; the view fields
        // hold only the latest bound cell's widgets.
        view = inflater.inflate(R.layout.horoscope_listview, parent, false);

        signImage = (SquareImageView) view.findViewById(R.id.zoadic_sign_iv);
        nameView = (TextView) view.findViewById(R.id.tv_zoidic_name);
        dateView = (TextView) view.findViewById(R.id.tv_date);
        selectedIcon = (ImageView) view.findViewById(R.id.zodiac_selected_iv);

        ArrayList<DataHolder> mItems = items;
        mItems.get(position).getImage();

        // Requires the context to be a BaseActivity; a missing saved name becomes empty so it
        // matches no item.
        String savedZodiac = ((BaseActivity)context).getFromSharedPref("zodiac_name");
        if(savedZodiac == null){
            savedZodiac = "";
        }
        // Case-insensitive, so a saved "Leo" marks an item named "leo".
        if(savedZodiac.equalsIgnoreCase(mItems.get(position).getName())){
            selectedIcon.setVisibility(View.VISIBLE);
            selectedView = view.findViewById(R.id.zodiac_selected_iv);
        }
        else {
            selectedIcon.setVisibility(View.GONE);
        }
        // Only the shown text goes through the lookup; the raw name stays the value compared and
        // saved.
        nameView.setText(AppUtils.lookupLowercase(mItems.get(position).getName()));
        signImage.setImageResource(mItems.get(position).getImage());
        dateView.setText(date[position]);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
