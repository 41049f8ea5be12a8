package com.zennolor.arbohub.widgets.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.currencyconverter.ui.activity.NewCurrencyConverterActivity;

/**
 * Currency converter card of the extras screen: the saved currency pair (INR to USD until one is
 * saved), and a tap opens the converter.
 */
@Layout(R.layout.item_common_card_phv)
public class CurrencyCard {

    private Context context;

    @View(R.id.rl_header)
    RelativeLayout headerLayout;
    @View(R.id.iv_header)
    AppCompatImageView headerIcon;
    @View(R.id.tv_header)
    TextView title;
    @View(R.id.tv_header2)
    TextView subtitle;

    public CurrencyCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        headerIcon.setImageResource(R.drawable.ic_currency_conversion_new);
        title.setText(R.string.currency_converter_header);
        // The converter saves the pair on leaving and starts from INR and USD without one.
        String base = AppPreferences.getInstance(context).getString2("user_base_cur");
        String target = AppPreferences.getInstance(context).getString2("user_target_cur");
        if (base.isEmpty() || target.isEmpty()) {
            base = "INR";
            target = "USD";
        }
        subtitle.setText(base + " → " + target);

        android.view.View.OnClickListener openConverter = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                context.startActivity(new Intent(context, NewCurrencyConverterActivity.class));
            }
        };
        headerLayout.setOnClickListener(openConverter);
        subtitle.setOnClickListener(openConverter);
    }
}
