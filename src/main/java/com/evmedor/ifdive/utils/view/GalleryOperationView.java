/*
 * Bottom bar with download and delete radio buttons that forwards each tap to one
 * OperationListener. The layout is inflated into this view and the handlers are wired through
 * ButterKnife, so taps before setOnOperationListener are dropped without effect.
 */
package com.evmedor.ifdive.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.R;

import android.support.annotation.Nullable;

public class GalleryOperationView extends RelativeLayout {

    @BindView(R.id.tab_rbn_download)
    public RadioButton rbnDownload;
    @BindView(R.id.tab_rbn_delete)
    public RadioButton rbnDelete;
    private OperationListener listener;

    public GalleryOperationView(Context context) {
        // Chains to the three-argument constructor with null attributes and style 0, so initView
        // runs exactly once whichever constructor is used.
        this(context, null);
    }

    public GalleryOperationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryOperationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as root without an attach flag attaches the inflated children to this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_choice_bottom, this);
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.id.tab_rbn_download)
    public void onIvGalleryBottomDownloadClicked() {
        if (listener != null) {
            listener.onDownload();
        }
    }

    @OnClick(R.id.tab_rbn_delete)
    public void onIvGalleryBottomDeleteClicked() {
        if (listener != null) {
            listener.onDelete();
        }
    }

    /**
     * Only one listener is kept: a second call replaces the first, and passing null turns off both
     * callbacks.
     */
    public void setOnOperationListener(OperationListener operationListener) {
        this.listener = operationListener;
    }

    public interface OperationListener {
        void onDownload();

        void onDelete();
    }
}
