/*
 * Gives typed access to the views of the rv_gallery_details_item_pic layout: a ConstraintLayout
 * root plus sixteen required children. Those children are seven ImageViews, five TextViews, two
 * nested ConstraintLayouts, one LinearLayout and one plain View. bind fetches every child in a
 * fixed order and builds the binding only when all sixteen exist, throwing on the first one
 * missing. The inflate overloads create the layout and delegate to bind. Fields are final, so a
 * binding always refers to the views it was built with.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class RvGalleryDetailsItemPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView beizhu;
    @NonNull
    public final ImageView galleryItemBtnDelete;
    @NonNull
    public final ImageView galleryItemBtnDownload;
    @NonNull
    public final ImageView galleryItemBtnMagic;
    @NonNull
    public final ImageView galleryItemBtnShare;
    /**
     * Typed as plain View, so the child with this ID may be of any view class and no narrower cast
     * is applied to it.
     */
    @NonNull
    public final View galleryItemLabelBoLine;
    @NonNull
    public final TextView galleryItemLabelBurst;
    /**
     * A descendant of the root rather than the root itself, because the lookup skips the view it
     * starts from.
     */
    @NonNull
    public final ConstraintLayout galleryItemLabelCl;
    @NonNull
    public final TextView galleryItemLabelFileSize;
    @NonNull
    public final TextView galleryItemLabelFileType;
    @NonNull
    public final ConstraintLayout galleryName;
    @NonNull
    public final TextView galleryPicBurstBtn;
    @NonNull
    public final ImageView galleryPicImg;
    @NonNull
    public final LinearLayout galleryPicImgL;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView rename;

    /**
     * Takes the children in the same order bind finds them. Many parameters share a type, so a
     * misordered argument compiles but binds the wrong view.
     */
    private RvGalleryDetailsItemPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beizhu, @NonNull ImageView galleryItemBtnDelete, @NonNull ImageView galleryItemBtnDownload, @NonNull ImageView galleryItemBtnMagic, @NonNull ImageView galleryItemBtnShare, @NonNull View galleryItemLabelBoLine, @NonNull TextView galleryItemLabelBurst, @NonNull ConstraintLayout galleryItemLabelCl, @NonNull TextView galleryItemLabelFileSize, @NonNull TextView galleryItemLabelFileType, @NonNull ConstraintLayout galleryName, @NonNull TextView galleryPicBurstBtn, @NonNull ImageView galleryPicImg, @NonNull LinearLayout galleryPicImgL, @NonNull TextView name, @NonNull ImageView rename) {
        this.rootView = rootView;
        this.beizhu = beizhu;
        this.galleryItemBtnDelete = galleryItemBtnDelete;
        this.galleryItemBtnDownload = galleryItemBtnDownload;
        this.galleryItemBtnMagic = galleryItemBtnMagic;
        this.galleryItemBtnShare = galleryItemBtnShare;
        this.galleryItemLabelBoLine = galleryItemLabelBoLine;
        this.galleryItemLabelBurst = galleryItemLabelBurst;
        this.galleryItemLabelCl = galleryItemLabelCl;
        this.galleryItemLabelFileSize = galleryItemLabelFileSize;
        this.galleryItemLabelFileType = galleryItemLabelFileType;
        this.galleryName = galleryName;
        this.galleryPicBurstBtn = galleryPicBurstBtn;
        this.galleryPicImg = galleryPicImg;
        this.galleryPicImgL = galleryPicImgL;
        this.name = name;
        this.rename = rename;
    }

    @NonNull
    public static RvGalleryDetailsItemPicBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so a null result leads to a throw that names that
        // ID. E.g. if gallery_pic_img is missing, lookups one to twelve succeed, i ends as
        // R.id.gallery_pic_img, and the last three IDs are never checked.
        int i = R.id.beizhu;
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        // Each null check nests the next lookup, so later lookups run only while all earlier ones
        // have succeeded.
        if (imageView != null) {
            i = R.id.gallery_item_btn_delete;
            ImageView imageView2 = ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.gallery_item_btn_download;
                ImageView imageView3 = ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.gallery_item_btn_magic;
                    ImageView imageView4 = ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.gallery_item_btn_share;
                        ImageView imageView5 = ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = R.id.gallery_item_label_bo_line;
                            View view2 = ViewBindings.findChildViewById(view, i);
                            if (view2 != null) {
                                i = R.id.gallery_item_label_burst;
                                TextView textView = ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.gallery_item_label_cl;
                                    // The generic lookup takes its type from the variable, so a
                                    // child of another class with this ID fails here with
                                    // ClassCastException rather than reaching the
                                    // NullPointerException below.
                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = R.id.gallery_item_label_file_size;
                                        TextView textView2 = ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = R.id.gallery_item_label_file_type;
                                            TextView textView3 = ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = R.id.gallery_name;
                                                // Both nested ConstraintLayouts are the
                                                // support-library class imported above, so the
                                                // layout must use that same class for these IDs.
                                                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout2 != null) {
                                                    i = R.id.gallery_pic_burst_btn;
                                                    TextView textView4 = ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = R.id.gallery_pic_img;
                                                        ImageView imageView6 = ViewBindings.findChildViewById(view, i);
                                                        if (imageView6 != null) {
                                                            i = R.id.gallery_pic_imgL;
                                                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout != null) {
                                                                i = R.id.name;
                                                                TextView textView5 = ViewBindings.findChildViewById(view, i);
                                                                if (textView5 != null) {
                                                                    i = R.id.rename;
                                                                    ImageView imageView7 = ViewBindings.findChildViewById(view, i);
                                                                    if (imageView7 != null) {
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // root is cast last, so a root that is not a
                                                                        // ConstraintLayout is detected only after every
                                                                        // child check has passed.
                                                                        return new RvGalleryDetailsItemPicBinding((ConstraintLayout)view, imageView, imageView2, imageView3, imageView4, imageView5, view2, textView, constraintLayout, textView2, textView3, constraintLayout2, textView4, imageView6, linearLayout, textView5, imageView7);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, so i is the ID of the first missing child.
        // getResourceName turns it into a readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @NonNull
    public static RvGalleryDetailsItemPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with false means the root gets no layout params from a parent and is not
        // attached, so the caller must add it to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RvGalleryDetailsItemPicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params without attaching, and attaching is then controlled by
        // z alone. With z true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.rv_gallery_details_item_pic, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override 
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which for either inflate overload is the freshly
        // inflated layout root.
        return this.rootView;
    }
}
