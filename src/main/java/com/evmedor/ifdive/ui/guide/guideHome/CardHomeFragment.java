/*
 * Renders one guide card whose picture, title and text depend on a page index from 0 to 4. The
 * adapter sets the index before the fragment is attached. It is stored in the saved state bundle
 * and read back in onCreate, so a recreated fragment shows the same page. onCreateView inflates
 * the layout, keeps the CardView for the adapter, and picks the resources for that index.
 */
package com.evmedor.ifdive.ui.guide.guideHome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.DeviceModeChecker;

public class CardHomeFragment extends Fragment {

    private static final String KEY_POSITION = "position";

    private CardView cardView;

    private int position;
    private ImageView image;
    private TextView title;
    private TextView content;

    public CardView getCardView() {
        return cardView;
    }

    /**
     * Returns this so creation and setup can be chained. If it is not called before the view is
     * created, position stays 0 and the first page's content is shown.
     */
    public CardHomeFragment setPosition(int position) {

        this.position = position;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the current value when the bundle has no entry for the key.
            position = savedInstanceState.getInt(KEY_POSITION, position);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, position);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_home_vp_adapter_fragment, container, false);

        cardView = (CardView) view.findViewById(R.id.cardView);
        // Caps the card's elevation at sixteen times the elevation set in the layout; for example,
        // 2dp in the layout allows up to 32dp.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 8 * 2);

        image = (ImageView) view.findViewById(R.id.guide_vp_adapter_frag_img);
        title = (TextView) view.findViewById(R.id.guide_vp_adapter_frag_title);
        content = (TextView) view.findViewById(R.id.guide_vp_adapter_frag_content);

        // Any index outside 0 to 4 matches no case, so the image and texts stay as the layout
        // defines them.
        switch (position) {

            case 0:
                // Only the first page depends on the device mode; the other branch uses the mini
                // image and strings.
                if (DeviceModeChecker.isMode1()) {
                    image.setImageResource(R.mipmap.userguide_img1);
                    title.setText(R.string.guide_home_vp_title_1);
                    content.setText(R.string.guide_home_vp_desc_1);
                } else {
                    image.setImageResource(R.mipmap.userguide_img1_mini);
                    title.setText(R.string.guide_home_vp_title_1_mini);
                    content.setText(R.string.guide_home_vp_desc_1_mini);
                }

                break;
            case 1:
                image.setImageResource(R.mipmap.userguide_img2);
                title.setText(R.string.guide_home_vp_title_2);
                content.setText(R.string.guide_home_vp_desc_2);
                break;
            case 2:

                image.setImageResource(R.mipmap.userguide_img3);
                title.setText(R.string.guide_home_vp_title_3);
                content.setText(R.string.guide_home_vp_desc_3);

                break;
            case 3:
                image.setImageResource(R.mipmap.userguide_img4);
                title.setText(R.string.guide_home_vp_title_4);
                content.setText(R.string.guide_home_vp_desc_4);
                break;
            case 4:
                image.setImageResource(R.mipmap.userguide_img5);
                title.setText(R.string.guide_home_vp_title_5);
                content.setText(R.string.guide_home_vp_desc_5);

                break;
        }

        // Lets a long description scroll inside its TextView instead of being cut off.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }

}
