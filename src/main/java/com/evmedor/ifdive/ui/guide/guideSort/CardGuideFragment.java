/*
 * One guide card page: it inflates the card layout and fills the image, title and text for the
 * position given to setPosition. setPosition returns the fragment so the adapter can create and
 * configure it in one expression. It must be called before the view is created, because
 * onCreateView reads the stored position.
 */
package com.evmedor.ifdive.ui.guide.guideSort;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import android.support.annotation.Nullable;

public class CardGuideFragment extends CardFragment {

    /**
     * Null until onCreateView runs, so getCardView returns null before then.
     */
    private CardView cardView;
    private ImageView image;
    private TextView title, content;
    private int position;

    @Override
    public CardView getCardView() {
        return cardView;
    }

    public CardGuideFragment setPosition(int p) {
        position = p;
        return this;
    }


    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_vp_adapter_fragment, container, false);
        cardView = view.findViewById(R.id.cardView);
        // Lets the card's elevation rise to eight times its layout value; for example, 2px in the
        // layout gives a 16px ceiling.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 8.0F);
        image = view.findViewById(R.id.guide_vp_adapter_frag_img);
        title = view.findViewById(R.id.guide_vp_adapter_frag_title);
        content = view.findViewById(R.id.guide_vp_adapter_frag_content);
        // Only positions 0 to 3 get content; any other position keeps whatever the layout
        // declares.
        switch (position) {
            case 0:
                image.setImageResource(R.mipmap.guide_vp_img1);
                title.setText(R.string.guide_vp_title_1);
                content.setText(R.string.guide_vp_desc_1);
                break;
            case 1:
                image.setImageResource(R.mipmap.guide_vp_img2);
                title.setText(R.string.guide_vp_title_2);
                content.setText(R.string.guide_vp_desc_2);
                break;
            case 2:
                image.setImageResource(R.mipmap.guide_vp_img3);
                title.setText(R.string.guide_vp_title_3);
                content.setText(R.string.guide_vp_desc_3);
                break;
            case 3:
                image.setImageResource(R.mipmap.guide_vp_img4);
                title.setText(R.string.guide_vp_title_4);
                content.setText(R.string.guide_vp_desc_4);
                break;
        }

        return view;
    }
}
