/*
 * Shows one docking-station slot as a tile with an icon, a label, a clear button and a progress
 * spinner, and reports taps and selection changes to a single OnItemActionListener. init inflates
 * the layout and binds the child views, so every constructor runs it before any setter touches
 * them. setInfoItemBean is the main entry point: it picks the background, icon and text from the
 * bean's subtype and port type. It then compares the new bean's selection flag with the previously
 * stored bean to decide whether to fire onItemSelected or onItemDeselected. The clear button and
 * item click handlers both act on whatever bean was bound last.
 */
package com.evmedor.ifdive.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.R;
import com.github.ybq.android.spinkit.SpinKitView;

import app.dock.DockerSelectBean;
import device.DeviceSubtype;
import device.PeriphItemBuilder;

public class DockerSwitchItemView extends RelativeLayout {

    @BindView(R.id.iv_docker_item)
    public ImageView ivDockerItem;
    @BindView(R.id.tv_docker_item)
    public TextView tvDockerItem;
    @BindView(R.id.rl_docker_item)
    public RelativeLayout rlDockerItem;
    @BindView(R.id.app_clear_docker_iv)
    public ImageView appClearDockerIv;
    @BindView(R.id.spinkitview_progress)
    public SpinKitView spinkitview_progress;

    /**
     * Caller-assigned tag that stays -1 until setCode is called; nothing in this class reads it
     * except getCode.
     */
    private int code = -1;
    /**
     * Last bean passed to setInfoItemBean, null until the first bind, so the item click handler
     * can forward null.
     */
    private InfoItemBean infoItemBean;
    private OnItemActionListener onItemActionListener;

    public DockerSwitchItemView(Context context) {
        super(context);
        init();
    }

    public DockerSwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DockerSwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // attachToRoot is true, so the layout's children become children of this view and rootView
        // is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.docker_switch_item_view_layout, this, true);
        ButterKnife.bind(this, rootView);
        appClearDockerIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection flag on the stored bean in place without redrawing the
                // tile; a later setInfoItemBean compares against this changed flag.
                if (infoItemBean != null) {
                    infoItemBean.setSelect(false);
                }
                if (onItemActionListener != null) {
                    if (infoItemBean != null) {
                        onItemActionListener.onClear(infoItemBean);
                    }
                }
            }
        });

        // The container, icon and label share one listener, so a tap anywhere on the tile reports
        // onItemClick.
        rlDockerItem.setOnClickListener(itemClickListener);
        ivDockerItem.setOnClickListener(itemClickListener);
        tvDockerItem.setOnClickListener(itemClickListener);
    }

    public void setNormalBackground() {
        rlDockerItem.setBackgroundResource(R.drawable.shp_docker_item_n);
    }

    public void setDashedBackground() {
        rlDockerItem.setBackgroundResource(R.drawable.xuxian);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImageResoure(int resource) {
        ivDockerItem.setImageResource(resource);
    }

    public void setInfoItemBean(InfoItemBean infoItemBean) {
        // The bean must not be null, because it is dereferenced here before any check.
        Log.e("扩展坞优化", "setInfoItemBean: "+infoItemBean.getSubtype() );
        // Alpha is reset first because only the known-accessory branch dims the tile; otherwise a
        // reused tile could stay at 0.5.
        setAlpha(1.0f);
        // DELETE subtype tiles act as an edit toggle: when selected they show the cancel label on
        // the filled background, and when unselected the edit label on the dashed one.
        if (DeviceSubtype.Companion.fromValue(infoItemBean.getSubtype()) == DeviceSubtype.DELETE) {
            if (infoItemBean.isSelect()) {
                rlDockerItem.setBackgroundResource(R.drawable.shape_ff4d4f_filtter_4);
                setImageResoure(R.drawable.qingkong_peijian_y);
                setText(getResources().getString(R.string.cancel));
            } else {
                rlDockerItem.setBackgroundResource(R.drawable.xuxian);
                setImageResoure(R.drawable.qingkong_peijian_y);
                setText(getResources().getString(R.string.edit));
            }
        } else {
            // A null result means the subtype has no accessory entry, so the tile falls back to a
            // label built from the port type and physical number.
            DockerSelectBean dockerSelectBean = PeriphItemBuilder.INSTANCE.findSelectBean(infoItemBean.getSubtype());
            if (dockerSelectBean == null) {
                // No known accessory for this subtype: show the raw port instead
                switch (infoItemBean.getPeriph_type()) {
                    case PERIPH_TYPE_RS232:
                        setImageResoure(R.drawable.wangkou);
                        // The number is appended with no separator, so phyno 2 gives the text
                        // RS2322.
                        setText("RS232" + infoItemBean.getPhyno());
                        break;
                    case PERIPH_TYPE_NET:
                        setImageResoure(R.drawable.wangkou);
                        setText(getResources().getString(R.string.network_port) + " " + infoItemBean.getPhyno());
                        break;
                    case PERIPH_TYPE_RS485:
                        setImageResoure(R.drawable.wangkou);
                        setText("RS485" + infoItemBean.getPhyno());
                        break;
                    case PERIPH_TYPE_UART:
                        setImageResoure(R.drawable.chuankou);
                        setText(String.valueOf(infoItemBean.getPhyno()));
                        break;
                    case PERIPH_TYPE_CAN:
                        setImageResoure(R.drawable.wangkou);
                        setText("CAN" + infoItemBean.getPhyno());
                        break;
                    // Other port types keep the icon and text from the previous bind.
                    default:
                        break;
                }
                rlDockerItem.setBackgroundResource(R.drawable.xuxian);
            } else {
                // Disabled accessories are drawn at half opacity, but their click listeners stay
                // active.
                rlDockerItem.setBackgroundResource(infoItemBean.isSelect() ? R.drawable.shp_docker_item_y : R.drawable.shp_docker_item_n);
                setImageResoure(dockerSelectBean.getNormalIcon());
                setText(getResources().getString(dockerSelectBean.getName()));
                setAlpha(infoItemBean.isEnable() ? 1.0f : 0.5f);
            }
        }
        // The spinner is shown only when connStatus is exactly 1.
        spinkitview_progress.setVisibility(infoItemBean.getConnStatus() == 1 ? VISIBLE : GONE);
        // Notify only when the selection state changed compared to the previous bean
        if (onItemActionListener != null && this.infoItemBean != null && this.infoItemBean.isSelect() != infoItemBean.isSelect()) {
            if (infoItemBean.isSelect()) {
                onItemActionListener.onItemSelected(infoItemBean);
            } else {
                onItemActionListener.onItemDeselected(infoItemBean);
            }
        }
        // Stored last so that the comparison above still sees the old bean.
        this.infoItemBean = infoItemBean;
    }

    public void setOnDockerViewClickListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    public void setRootBackground(int backgrun) {
        rlDockerItem.setBackgroundResource(backgrun);
    }

    public void setShowClear(boolean showClear) {
        appClearDockerIv.setVisibility(showClear ? VISIBLE : GONE);
    }

    public void setText(String tv) {
        tvDockerItem.setText(tv);
    }

    /**
     * Unlike the other background setters, this does nothing if the container field is null, as it
     * is after unbind clears it.
     */
    public void setback(boolean back) {
        if (rlDockerItem != null) {
            rlDockerItem.setBackgroundResource(back ? R.drawable.shp_docker_item_y : R.drawable.shp_docker_item_n);
        }
    }

    public interface OnItemActionListener {

        void onItemSelected(InfoItemBean infoItemBean);

        void onItemDeselected(InfoItemBean infoItemBean);

        void onClear(InfoItemBean infoItemBean);

        /**
         * Receives the tile itself so the listener can restyle it, for example through setback or
         * setRootBackground.
         */
        void onItemClick(InfoItemBean item,DockerSwitchItemView dockerSwitchItemView);

    }

    public View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemActionListener != null) {
                // Passes the last bound bean, which is null if setInfoItemBean has not run yet.
                onItemActionListener.onItemClick(infoItemBean,DockerSwitchItemView.this);
            }
        }
    };

}
