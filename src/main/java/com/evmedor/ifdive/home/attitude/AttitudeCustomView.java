package com.evmedor.ifdive.home.attitude;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evmedor.ifdive.R;
import com.github.ybq.android.spinkit.SpinKitView;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * 用于显示姿态的视图类
 * 加载包含 OpenGL 姿态视图的布局
 */
public class AttitudeCustomView extends ConstraintLayout {

    /**
     * 构造函数，初始化视图
     *
     * @param context 上下文，用于访问应用的资源和类信息
     */
    public AttitudeCustomView(@NonNull Context context) {
        // Every constructor chains down to the four-argument one, so initView runs exactly once on
        // every path.
        this(context, null);
    }

    private Context context;

    /**
     * 初始化视图
     * 使用布局资源加载视图组件，并显示加载动画
     */
    private void initView() {
        // 使用布局加载器加载视图布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_attitude, this);

        // 获取用于显示姿态的 OpenGL 视图
        AttitudeGLView mGLView = view.findViewById(R.id.attitude_glview);

        // 显示加载动画
        SpinKitView spinkit = view.findViewById(R.id.spinkitview_progress_attitude);
        // The loading indicator is shown on inflate; nothing in this class hides it again.
        spinkit.setVisibility(View.VISIBLE);  // 显示动画视图
    }

    /**
     * 构造函数，初始化视图
     *
     * @param context 上下文，用于访问应用的资源和类信息
     * @param attrs   视图的 XML 属性集，包含视图的布局参数
     */
    public AttitudeCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数，初始化视图
     *
     * @param context      上下文，用于访问应用的资源和类信息
     * @param attrs        视图的 XML 属性集
     * @param defStyleAttr 默认样式的属性资源 ID
     */
    public AttitudeCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * 构造函数，初始化视图
     *
     * @param context      上下文，用于访问应用的资源和类信息
     * @param attrs        视图的 XML 属性集
     * @param defStyleAttr 默认样式的属性资源 ID
     * @param defStyleRes  视图的默认样式资源 ID
     */
    public AttitudeCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        // Must be assigned before initView, because the inflater is obtained from this field.
        this.context = context;  // 设置上下文
        initView();  // 初始化视图
    }
}
