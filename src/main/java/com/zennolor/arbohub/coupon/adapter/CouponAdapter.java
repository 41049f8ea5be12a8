/*
 * Shows a list of coupons, one row each, with an image, heading, validity and conditions text. The
 * conditions are cleaned, rendered from HTML and, past 100 characters, cut short with a tappable
 * "read more" that swaps to the full text plus "read less". showTruncatedText and showFullText
 * call each other through their click spans and rewrite the same TextView each time. Tapping a
 * row's button logs the heading. A coupon without an offer code then opens its mobile URL in a web
 * view, and one with a code opens a dialog that can copy the code.
 */
package com.zennolor.arbohub.coupon.adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ButtonItemBinding;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.coupon.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    private Context context;

    private List<Coupon> coupons = new ArrayList<>();

    private ButtonItemBinding binding;

    /**
     * Keeps the caller's list reference in place of the initial empty ArrayList, so getItemCount
     * and every bind read the caller's current contents.
     */
    public CouponAdapter(Context context, List<Coupon> items) {
        this.context = context;
        this.coupons = items;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public CouponAdapter.CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_grabon_coupon through data binding. The holder keeps the binding so binds
        // reach the row's views directly.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_grabon_coupon, parent, false);
        return new CouponAdapter.CouponViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CouponAdapter.CouponViewHolder holder, final int position) {

        // The drawable passed here is the placeholder handed to ViewUtils for the image view.
        ViewUtils.loadImageWithPlaceholder(context,holder.binding.image, coupons.get(position).IMG_URL_1
                , context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        holder.binding.subtitleView.setText(coupons.get(position).Coupon_Heading);
        holder.binding.footerView.setText(coupons.get(position).Coupon_Validity);
        if(coupons.get(position).Coupon_Conditions!=null && !coupons.get(position).Coupon_Conditions.isEmpty()) {
            // Strips tab runs, then collapses blank lines. For example, "a\n\n\n\nb" becomes
            // "a\n\nb" after the first pass and "a\nb" after the second.
            String joy = coupons.get(position).Coupon_Conditions.replaceAll("\t+", "").replaceAll("\n\n\n","\n").replaceAll("\n\n","\n");
            // Length is measured on the rendered plain text, so tags don't count. Text over 100
            // characters is shown as a plain String without HTML styling, while 100 or fewer keeps
            // the styled Spanned.
            if(String.valueOf(Html.fromHtml(joy)).length()>100){
                showTruncatedText(String.valueOf(Html.fromHtml(joy)),holder.binding.titleView);
            }
            else
            holder.binding.titleView.setText(Html.fromHtml(joy));
        } else {
            // Rows are recycled, so an empty or null condition must clear text left over from the
            // previous coupon.
            holder.binding.titleView.setText("");
        }

        // Each bind installs a new listener, replacing the one from the row's previous coupon.
        holder.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logGrabOn(context,coupons.get(position).Coupon_Heading);
                // An empty Offer_Code sends the user to Coupon_Mobile_URL in NewWebviewActivity
                // with type "grabon". Any other code opens the copy dialog instead.
                if(coupons.get(position).Offer_Code.isEmpty()){
                    Intent intent = new Intent(context, NewWebviewActivity.class);
                    intent.putExtra("type", "grabon");
                    intent.putExtra("url", coupons.get(position).Coupon_Mobile_URL);
                    context.startActivity(intent);
                }
                else{
                    showCouponDialog(coupons.get(position));
                }
            }
        });

    }

    /**
     * Needs text of at least 100 characters, or substring throws; callers pass only longer text. A
     * 150-character text becomes 100 + "... read more" = 113 characters, with the span covering
     * 103 to 113.
     */
    private void showTruncatedText(final String text, final TextView view) {
        SpannableString ss = new SpannableString(text.substring(0,100)+"... read more");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showFullText(text,view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in denim_blue without the default underline.
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                } else {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }
            }
        };
        // the last 10 characters are " read more"
        ss.setSpan(clickableSpan, ss.length()-10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showCouponDialog(final Coupon coupon) {
        // A Theme_Light dialog that the back key can dismiss. requestFeature has to run before
        // setContentView, because Android rejects feature requests once content is set.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_get_coupon);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView couponText = (TextView) dialog.findViewById(R.id.tv_coupon);

        Button btnCopyCode = (Button) dialog.findViewById(R.id.btn_copy_code);
        TextView toAvail = (TextView) dialog.findViewById(R.id.tv_to_avail);
        TextView okay = (TextView) dialog.findViewById(R.id.tv_okay);

        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        title.setText(coupon.Coupon_Heading);
        // The copy button reads the code back from this view, so what is shown is what gets
        // copied.
        couponText.setText(coupon.Offer_Code);

        String goToTag = context.getResources().getString(R.string.go_to_tag)+" ";

        btnCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the trimmed code on the clipboard under the label "clip_data", then
                // confirms with a short toast.
                ClipData clip = ClipData.newPlainText("clip_data", couponText.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getResources().getString(R.string.coupon_copied_tag), Toast.LENGTH_SHORT).show();
            }
        });

        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal is wired only to the okay text, apart from the cancelable back key.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Appends " read less" to the full text with no length limit. Tapping the span goes back to
     * the 100-character form.
     */
    private void showFullText(final String text, final TextView view) {
        SpannableString ss = new SpannableString(text+" read less");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showTruncatedText(text,view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                } else {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }
            }
        };
        // the last 10 characters are " read less"
        ss.setSpan(clickableSpan, ss.length()-10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Holds the row's binding so onBindViewHolder can set views without lookups.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        ButtonItemBinding binding;

        public CouponViewHolder(ButtonItemBinding mbinding) {
            super(mbinding.getRoot());
            binding = mbinding;
        }

    }
}
