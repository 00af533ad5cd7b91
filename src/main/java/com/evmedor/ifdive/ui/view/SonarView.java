/*
 * Shows a panel inflated from R.layout.sonar_circle, where four buttons each pair with a text, an
 * arrow icon and an indicator image. ButterKnife binds the views in onFinishInflate, which also
 * routes each button click to the matching ClickCallback method. setType picks a front/back-only
 * layout (type 0) or a four-direction layout (any other value). The set*Parameter methods then
 * render each direction in either an on state or an off state. Because those setters read type,
 * call setType before them.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.Locale;

public class SonarView extends ConstraintLayout {

    @BindView(R.id.imageView4)
    public ImageView backgroundImage;

    @BindView(R.id.zhuangDiQian)
    public ImageView zhuangDiQian;

    @BindView(R.id.zhuangYouText)
    public TextView zhuangYouText;

    @BindView(R.id.zhuangQianText)
    public TextView zhuangQianText;

    @BindView(R.id.zhuangQianbutton)
    public TextView zhuangQianbutton;

    @BindView(R.id.zhuangXiaText)
    public TextView zhuangXiaText;

    @BindView(R.id.zhuangXiabutton)
    public TextView zhuangXiabutton;

    @BindView(R.id.zhuangZuoText)
    public TextView zhuangZuoText;

    @BindView(R.id.zhuangzZuobutton)
    public TextView zhuangZuobutton;

    @BindView(R.id.zhuangYoubutton)
    public TextView zhuangYoubutton;

    @BindView(R.id.zhuangDiZou)
    public ImageView zhuangDiZou;

    @BindView(R.id.zhuangDiyou)
    public ImageView zhuangDiyou;

    @BindView(R.id.zhuangDiXia)
    public ImageView zhuangDiXia;

    @BindView(R.id.zhuangQianJian)
    public ImageView zhuangQianJian;

    @BindView(R.id.zhuangXiaJian)
    public ImageView zhuangXiaJian;

    @BindView(R.id.zhuangZuoJian)
    public ImageView zhuangZuoJian;

    @BindView(R.id.zhuangYouJian)
    public ImageView zhuangYouJian;

    /**
     * 0 means only front and back are shown; any other value enables left and right and makes
     * every direction show a distance. Stays 0 until setType runs.
     */
    private int type = 0;

    private ClickCallback clickCallback;

    /**
     * The click listeners go through this accessor, which reads the field at click time, so a
     * callback set or replaced after binding still receives clicks.
     */
    public static ClickCallback getClickCallback(SonarView sonarView) {
        return sonarView.clickCallback;
    }

    public SonarView(Context context) {
        super(context);
        initView(context);
    }

    public SonarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SonarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Adds the layout's views under this ConstraintLayout; the annotated fields stay null
        // until onFinishInflate binds them, and setType and the setters dereference them.
        View.inflate(context, R.layout.sonar_circle, this);
    }

    /**
     * Returns the last value passed to setType, or 0 before any call.
     */
    public int getType() {
        return type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must precede the listeners below, which dereference the bound buttons.
        ButterKnife.bind(this, this);

        zhuangYoubutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made while no callback is registered are ignored.
                if (getClickCallback(SonarView.this) != null) {
                    getClickCallback(SonarView.this).onRightClick();
                }
            }
        });

        zhuangZuobutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickCallback(SonarView.this) != null) {
                    getClickCallback(SonarView.this).onLeftClick();
                }
            }
        });

        zhuangQianbutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickCallback(SonarView.this) != null) {
                    getClickCallback(SonarView.this).onFrontClick();
                }
            }
        });

        zhuangXiabutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickCallback(SonarView.this) != null) {
                    getClickCallback(SonarView.this).onBackClick();
                }
            }
        });

    }

    /**
     * Passing null stops clicks from reaching any callback.
     */
    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Does nothing while type is 0, since the left controls are hidden then. The input is divided
     * by 100 before display, so 250 shows as "2.50M"; Locale.ENGLISH keeps a period as the decimal
     * separator.
     */
    public void setLeftParameter(double left) {
        if (type != 0) {
            if (left > 0) {
                zhuangDiZou.setVisibility(VISIBLE);
                zhuangZuobutton.setBackgroundResource(R.mipmap.shengna_anniu_hui);
                if (AppConfig.unitMode == 0) {
                    zhuangZuoText.setText(String.format(Locale.ENGLISH, "%2.2fM", left / 100));
                } else {
                    // Any non-zero unitMode converts with CommonUtils.metersToFeet and labels
                    // the result "ft".
                    zhuangZuoText.setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) (left / 100))));
                }
                zhuangZuoJian.setImageResource(R.mipmap.jiantou_qian_kai);
            } else {
                // Zero, negative and NaN inputs all fail the > 0 test and land here. The indicator
                // is hidden, the button gets the dark background, the fallback label is shown and
                // the arrow switches to the closed icon.
                zhuangDiZou.setVisibility(GONE);
                zhuangZuobutton.setBackgroundResource(R.mipmap.shengna_anniu_hui_black);
                zhuangZuoText.setText(getResources().getText(R.string.pref_aging_enable_summary));
                zhuangZuoJian.setImageResource(R.mipmap.jiantou_qian_guan);
            }
        }
    }

    /**
     * Unlike left and right, the front controls react in both modes. Type 0 shows only an on or
     * off label (pref_aging_enable_summary1 versus pref_aging_enable_summary) and ignores the
     * magnitude. Other types show the distance in the same format as setLeftParameter.
     */
    public void setQianParameter(double left) {
        if (type == 0) {
            if (left > 0) {
                zhuangDiQian.setVisibility(VISIBLE);
                zhuangQianbutton.setBackgroundResource(R.mipmap.shengna_anniu_hui);
                zhuangQianText.setText(getResources().getText(R.string.pref_aging_enable_summary1));
                zhuangQianJian.setImageResource(R.mipmap.jiantou_qian_kai);
            } else {
                zhuangDiQian.setVisibility(GONE);
                zhuangQianbutton.setBackgroundResource(R.mipmap.shengna_anniu_hui_black);
                zhuangQianText.setText(getResources().getText(R.string.pref_aging_enable_summary));
                zhuangQianJian.setImageResource(R.mipmap.jiantou_qian_guan);
            }
        } else {
            if (left > 0) {
                zhuangDiQian.setVisibility(VISIBLE);
                zhuangQianbutton.setBackgroundResource(R.mipmap.shengna_anniu_hui);
                if (AppConfig.unitMode == 0) {
                    zhuangQianText.setText(String.format(Locale.ENGLISH, "%2.2fM", left / 100));
                } else {
                    zhuangQianText.setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) (left / 100))));
                }
                zhuangQianJian.setImageResource(R.mipmap.jiantou_qian_kai);
            } else {
                zhuangDiQian.setVisibility(GONE);
                zhuangQianbutton.setBackgroundResource(R.mipmap.shengna_anniu_hui_black);
                zhuangQianText.setText(getResources().getText(R.string.pref_aging_enable_summary));
                zhuangQianJian.setImageResource(R.mipmap.jiantou_qian_guan);
            }
        }
    }

    /**
     * Mirrors setLeftParameter for the right-hand controls, including doing nothing under type 0
     * and the divide-by-100 distance format.
     */
    public void setRightParameter(double left) {
        if (type != 0) {
            if (left > 0) {
                zhuangDiyou.setVisibility(VISIBLE);
                zhuangYoubutton.setBackgroundResource(R.mipmap.shengna_anniu_hui);
                if (AppConfig.unitMode == 0) {
                    zhuangYouText.setText(String.format(Locale.ENGLISH, "%2.2fM", left / 100));
                } else {
                    zhuangYouText.setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) (left / 100))));
                }
                zhuangYouJian.setImageResource(R.mipmap.jiantou_qian_kai);
            } else {
                zhuangDiyou.setVisibility(GONE);
                zhuangYoubutton.setBackgroundResource(R.mipmap.shengna_anniu_hui_black);
                zhuangYouText.setText(getResources().getText(R.string.pref_aging_enable_summary));
                zhuangYouJian.setImageResource(R.mipmap.jiantou_qian_guan);
            }
        }
    }

    /**
     * Only switches visibility and the background image; existing texts are not redrawn, so front
     * and back labels set under the old type stay until their setters run again.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 0) {
            backgroundImage.setImageResource(R.drawable.shengna_img_beijingtu1);
            zhuangYoubutton.setVisibility(GONE);
            zhuangZuobutton.setVisibility(GONE);
            zhuangZuoText.setVisibility(GONE);
            zhuangZuoJian.setVisibility(GONE);
            zhuangYouText.setVisibility(GONE);
            zhuangYouJian.setVisibility(GONE);
            zhuangDiZou.setVisibility(GONE);
            zhuangDiyou.setVisibility(GONE);
        } else {
            // The left and right indicator images are not made visible here; setLeftParameter and
            // setRightParameter show them only for a positive value.
            backgroundImage.setImageResource(R.mipmap.shengna_img_beijingtu);
            zhuangYoubutton.setVisibility(VISIBLE);
            zhuangZuobutton.setVisibility(VISIBLE);
            zhuangZuoText.setVisibility(VISIBLE);
            zhuangZuoJian.setVisibility(VISIBLE);
            zhuangYouText.setVisibility(VISIBLE);
            zhuangYouJian.setVisibility(VISIBLE);
        }
    }

    /**
     * Same rules as setQianParameter, applied to the zhuangXia button, text, arrow and indicator.
     */
    public void setXiaParameter(double left) {
        if (type == 0) {
            if (left > 0) {
                zhuangDiXia.setVisibility(VISIBLE);
                zhuangXiabutton.setBackgroundResource(R.mipmap.shengna_anniu_hui);
                zhuangXiaText.setText(getResources().getText(R.string.pref_aging_enable_summary1));
                zhuangXiaJian.setImageResource(R.mipmap.jiantou_qian_kai);
            } else {
                zhuangDiXia.setVisibility(GONE);
                zhuangXiabutton.setBackgroundResource(R.mipmap.shengna_anniu_hui_black);
                zhuangXiaText.setText(getResources().getText(R.string.pref_aging_enable_summary));
                zhuangXiaJian.setImageResource(R.mipmap.jiantou_qian_guan);
            }
        }else {
            if (left > 0) {
                zhuangDiXia.setVisibility(VISIBLE);
                zhuangXiabutton.setBackgroundResource(R.mipmap.shengna_anniu_hui);
                if (AppConfig.unitMode == 0) {
                    zhuangXiaText.setText(String.format(Locale.ENGLISH, "%2.2fM", left / 100));
                } else {
                    zhuangXiaText.setText(String.format(Locale.ENGLISH, "%2.2fft", CommonUtils.metersToFeet((float) (left / 100))));
                }
                zhuangXiaJian.setImageResource(R.mipmap.jiantou_qian_kai);
            } else {
                zhuangDiXia.setVisibility(GONE);
                zhuangXiabutton.setBackgroundResource(R.mipmap.shengna_anniu_hui_black);
                zhuangXiaText.setText(getResources().getText(R.string.pref_aging_enable_summary));
                zhuangXiaJian.setImageResource(R.mipmap.jiantou_qian_guan);
            }
        }
    }

    /**
     * Each method maps to one button wired in onFinishInflate: zhuangZuobutton to onLeftClick,
     * zhuangYoubutton to onRightClick, zhuangQianbutton to onFrontClick and zhuangXiabutton to
     * onBackClick. They are invoked from click listeners, so they run on the UI thread.
     */
    public interface ClickCallback {
        void onLeftClick();

        void onRightClick();

        void onFrontClick();

        void onBackClick();
    }
}
