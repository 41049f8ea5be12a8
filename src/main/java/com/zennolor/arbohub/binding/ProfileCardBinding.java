/*
 * Declares the binding for a profile card item, keeping eight of its nine views in public final
 * fields: cover and avatar images, a badge and a status icon, a rounded profile image and name and
 * detail texts.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.common.widgets.RoundedImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
    // views/components
    public final ImageView coverImage;
    public final ImageView avatarIcon;
    public final RelativeLayout itemLayout;
    public final ImageView badgeIcon;
    public final RoundedImageView profileImage;
    public final ImageView statusIcon;
    public final TextView nameText;
    public final TextView detailText;
    /**
     * cvRecentUserProfile is not kept; the rest map by position, so selectionIndicator becomes
     * badgeIcon, ivProfileIcon becomes avatarIcon and tvPosition becomes detailText.
     */
    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount,
         CardView cvRecentUserProfile
        , ImageView ivCoverImage
        , ImageView ivProfileIcon
        , RelativeLayout rlMain
        , ImageView selectionIndicator
        , RoundedImageView roundedProfileImage
        , ImageView statusIcon
        , TextView tvName
        , TextView tvPosition
) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = ivCoverImage;
        this.avatarIcon = ivProfileIcon;
        this.itemLayout = rlMain;
        this.badgeIcon = selectionIndicator;
        this.profileImage = roundedProfileImage;
        this.statusIcon = statusIcon;
        this.nameText = tvName;
        this.detailText = tvPosition;
    }
}
