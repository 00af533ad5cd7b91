/*
 * Text view that carries out MessageView calls: showMessage picks a background color by message
 * type, sets the text and may make the view visible, while hide sets it GONE. Its presenter comes
 * from a MessageComponent built on the app-wide AppComponent.
 */
package com.evmedor.ifdive.utils.widgets.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.widgets.MvpTextView;

public class MessageTextView extends MvpTextView<MessageView,MessagePresenter> implements MessageView {
    public MessageTextView(Context context) {
        super(context);
    }
    public MessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MessageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Types 5 and 6 share one color resource, and 4 and 1000 share another. Any other type, or
     * null or empty text, returns before the view changes.
     */
    @Override
    public void showMessage(int type, String text) {
        int color;
        switch (type){
            case 5:
            case 6:
                color = getResources().getColor(R.color.trans_EE2D3E_84);
                break;
            case 4:
            case 1000:
                color = getResources().getColor(R.color.trans_848484_40);
                break;
            default:
                // unknown message types are ignored
                return;
        }
        if(text == null || "".equals(text)) return;
        setText(text);
        setBackgroundColor(color);
        // Text and color are always updated, but the view only becomes visible while
        // AppConfig.isMaster is set or for type 1000.
        if(AppConfig.isMaster || type == 1000) setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * A new component and presenter are built for each call, on top of App.getAppComponent().
     */
    @Override
    public MessagePresenter createPresenter() {
        return MessageComponentImpl.builder()
                .setComponent(App.getAppComponent())
                .build()
                .providePresenter();
    }
}
