/*
 * Renders one daily digest promo as a PlaceHolderView item. The library inflates the annotated
 * layout, binds the annotated views, then calls the resolve method. That method fills in the image
 * and the article count from the language model passed to the constructor, and makes the card open
 * the digest screen when tapped.
 */
package com.zennolor.arbohub.dailydigest.card;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.dailydigest.DailyDigestActivity;
import com.zennolor.arbohub.dailydigest.model.DDLanguageModel;

@Layout(R.layout.card_daily_digest)
public class DailyDigestCard {

    @View(R.id.iv_daily_digest)
    AppCompatImageView digestImage;
    @View(R.id.tv_dd_count)
    TextView articleCount;

    @View(R.id.cv_parent)
    CardView cardParent;

    Context context;
    DDLanguageModel languageModel;

    public DailyDigestCard(Context context, DDLanguageModel languageModel) {
        this.context = context;
        this.languageModel = languageModel;
    }

    @Resolve
    public void onResolve() {
        bindData();
    }

    private void bindData() {
        ViewUtils.setHeightFor16By9(context, digestImage);
        // The parts are joined with no separator, so each must carry its own slashes; for example,
        // a base ending in "/", a resolution of "hd/" and "p.jpg" give base + "hd/p.jpg".
        String digest_url = MyApplication.config.base_image_url + BaseActivity.sharedPrefManager.getString2("image_resolution") + languageModel.promo_image;
        ViewUtils.loadImageWithPlaceholder(context, digestImage, digest_url, context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        // total_articles is a String, so the CharSequence overload of setText shows it as-is
        // rather than treating it as a resource id.
        articleCount.setText(languageModel.total_articles);
        cardParent.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The intent carries no extras, so the opened screen does not receive this card's
                // language model.
                Intent intent = new Intent(context, DailyDigestActivity.class);
                context.startActivity(intent);
            }
        });
    }

}
