/*
 * Bottom sheet for choosing how results are sorted, by relevance or by price, using the shared
 * AppState.currentSearch value as the sort key. When the view is built, that value pre-checks the
 * matching radio button. Apply maps the checked button back to a key, writes it to AppState,
 * dismisses the sheet and asks the host activity to reapply its filters. Close only dismisses and
 * leaves the key unchanged.
 */
package com.zennolor.arbohub.pricee.sort;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.pricee.ui.activity.PriceeResultsActivity;

public class SortDialogFragment extends BottomSheetDialogFragment {

    private RadioButton priceBtn,relevanceBtn;
    private TextView closeText;
    private TextView applyText;
    private RadioGroup sortGroup;

    /**
     * Working copy of the sort key. It starts as the AppState value and is overwritten only when
     * Apply finds a recognised button, so Apply with nothing new recognised writes the old key
     * back.
     */
    private String chosenSort="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pricee_sort_bottom_sheet, container, false);

        priceBtn = (RadioButton) view.findViewById(R.id.rb_price);
        relevanceBtn = (RadioButton) view.findViewById(R.id.rb_relevance);
        sortGroup = (RadioGroup) view.findViewById(R.id.rg_sort);

        // AppState.currentSearch must be non-null here, because equalsIgnoreCase is called on it.
        // Any value other than the two known keys leaves both buttons unchecked.
        chosenSort = AppState.currentSearch;
        if(chosenSort.equalsIgnoreCase("source_price")){
            priceBtn.setChecked(true);
        }else if(chosenSort.equalsIgnoreCase("relevance")){
            relevanceBtn.setChecked(true);
        }


        closeText = (TextView) view.findViewById(R.id.tv_close);
        applyText = (TextView) view.findViewById(R.id.tv_apply);

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedRadioButtonId returns -1 when no button is checked. The lookup below
                // then yields null, and both branches are skipped.
                int radioId = sortGroup.getCheckedRadioButtonId();

                // Find the radiobutton by returned id
                RadioButton radioButton = (RadioButton) view.findViewById(radioId);

                // The button is identified by matching its label against the string resources, not
                // by its id. The label must therefore equal releavance_tag or price_tag exactly to
                // map to "relevance" or "source_price".
                if(radioButton != null && radioButton.getText().equals(getContext().getResources().getString(R.string.releavance_tag))){
                    chosenSort = "relevance";
                }else if (radioButton != null && radioButton.getText().equals(getContext().getResources().getString(R.string.price_tag))){
                    chosenSort = "source_price";
                }

                AppState.currentSearch = chosenSort;
                // The host is cast to PriceeResultsActivity on the next line, so this sheet may
                // only be shown from that activity. The key is stored first so that applyFilters
                // reads the new value.
                dismiss();
                ((PriceeResultsActivity)getActivity()).applyFilters();


            }
        });




        return view;

    }



}
