/*
 * Home-screen card for Editorji, built with the PlaceHolderView annotations. @Layout names the
 * card layout, the @View fields are filled from that layout, and onResolve runs after binding to
 * set the logo and make a tap open EditorJiActivity.
 */
package com.zennolor.arbohub.editorji;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;

@Layout(R.layout.card_editorji)
public class EditorJiCard {

    @com.mindorks.placeholderview.annotations.View(R.id.iv_swiggy)
    AppCompatImageView logoImage;

    @com.mindorks.placeholderview.annotations.View(R.id.cv_parent)
    CardView cardParent;

    /**
     * Used both for the drawable lookup and for starting the activity.
     */
    private Context context;

    public EditorJiCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        logoImage.setImageDrawable(this.context.getDrawable(R.drawable.editorji));
        cardParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webIntent;
                // Any exception from starting the activity is printed, and the tap then does
                // nothing more.
                try {
                    webIntent = new Intent(context, EditorJiActivity.class);
                    context.startActivity(webIntent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
