package com.evmedor.ifdive.home.attitude;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.AttributeSet;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.files.FileLogger;
import com.evmedor.ifdive.utils.widgets.MvpGLSurfaceView;
import app.mesh.MeshLoader;
import app.storage.KeyValueStore;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 基于 OpenGL ES 的姿态视图类，用于显示设备的实时姿态
 * 实现 {@link AttitudeView} 接口以提供姿态数据的显示功能
 * 继承 {@link MvpGLSurfaceView} 用于处理 OpenGL 渲染
 *
 * 该类主要负责通过 OpenGL 渲染机制显示设备的姿态（如滚转、俯仰、偏航）
 */
public class AttitudeGLView extends MvpGLSurfaceView<AttitudeView, AttitudePresenter> implements AttitudeView {
    /**
     * Set in onBeforeAttach; createPresenter dereferences it, so it must run after onBeforeAttach.
     */
    private AttitudeComponent component;
    private AttitudeRenderer renderer;

    // 环境光颜色
    private final float[] ambientColor = {0.15f, 0.15f, 0.15f, 1.0f};
    // 漫反射颜色（droneModelCode 为 7 或 6 时）
    private final float[] diffuseColor = {0.9f, 0.4f, 0.2f, 1.0f};
    // 漫反射颜色（其他 droneModelCode）
    private final float[] specularColor = {0.9f, 0.8f, 0.2f, 1.0f};
    // 镜面反射颜色
    private final float[] emissionColor = {0.4f, 0.4f, 0.4f, 1.0f};
    // 光源位置
    private final float[] lightPosition = {10.0f, 10.0f, 20.0f, 1.0f};
    // 聚光灯方向
    private float[] lightPositionBack = { -10.0f, -10.0f, -20.0f, 1.0f };

    private final float shininess = 50.0f;  // 光泽度

    // 当前姿态角度
    private float roll;
    private float pitch;
    private float yaw;
    /**
     * onDrawFrame overwrites this with 0.5 on every frame, so the initial 1.0 never reaches GL.
     */
    private float scale = 1.0f;  // 缩放比例

    /**
     * Subtracted from yaw before it reaches the renderer. For example, yaw 100 with offset 30 is
     * drawn at 70 degrees.
     */
    private int yawOffset;  // yaw 偏移量

    private Context context;

    /**
     * 构造函数，用于在布局文件中使用
     * @param context 上下文对象
     * @param attrs 属性集合
     */
    public AttitudeGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initGL();  // 初始化 OpenGL 渲染环境
    }

    /**
     * 构造函数，用于代码中创建实例
     * @param context 上下文对象
     */
    public AttitudeGLView(Context context) {
        super(context);
        this.context = context;
        initGL();  // 初始化 OpenGL 渲染环境
    }

    /**
     * 初始化 OpenGL 渲染环境
     * 设置渲染器、配置图像缓冲区格式和视图属性等
     */
    private void initGL() {
        // The layout editor has no GL context, so no renderer is created here. renderer stays null
        // in edit mode.
        if (isInEditMode()) return;  // 在编辑模式下不进行初始化

        // 设置图像格式并设置为支持透明度
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // An 8-bit alpha channel, a translucent surface and the zero-alpha clear colour together
        // let the layout behind show around the model.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Puts the surface above the window so its transparent pixels composite over the views
        // beneath.
        setZOrderOnTop(true);  // 将视图置于顶层

        // 设置渲染器
        setRenderer(renderer = new AttitudeRenderer());
        // Frames are drawn only on requestRender, so any attitude change must go through
        // updateAttitude to be seen. GLSurfaceView requires setRenderer to come first.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * 创建并返回视图的演示者
     * @return 视图的演示者
     */
    @Override
    public AttitudePresenter createPresenter() {
        return component.getPresenter();
    }

    @Override
    public boolean isReconnectEnabled() {
        // Defaults to true when the preference has never been written.
        return KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_camera_reconnect_key), true);
    }

    /**
     * 设置姿态角度数据
     * @param roll 滚转角度
     * @param pitch 俯仰角度
     * @param yaw 偏航角度
     */
    @Override
    public void setAttitude(float roll, float pitch, float yaw) {
        // The raw values are kept, before the offset, so refresh can redraw after an offset change
        // without new data.
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
        // 更新渲染器中的姿态数据，并调整偏航角度
        if (renderer.updateAttitude(roll, pitch, yaw - yawOffset)) {
            requestRender();  // 请求重新渲染
        }
    }

    /**
     * 刷新视图
     * 调用渲染器更新姿态信息
     */
    public void refresh() {
        // 更新渲染器中的姿态数据，并请求重新渲染
        if (renderer.updateAttitude(roll, pitch, yaw - yawOffset)) {
            // Used after setYawOffset, which only stores the offset and does not redraw.
            requestRender();
        }
    }

    /**
     * 隐藏视图
     */
    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 显示视图
     */
    @Override
    public void show() {
        if (AppConfig.isMaster) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 在视图附加之前调用，通常用于设置 Dagger 依赖注入
     */
    @Override
    public void onBeforeAttach() {
        component = DaggerAttitudeComponent.create()
                .appComponent(App.getAppComponent())
                .build();
        component.inject(this);  // 注入依赖
    }

    /**
     * 设置偏航角度的偏移量
     * @param yawOffset 偏航角度偏移量
     */
    @Override
    public void setYawOffset(int yawOffset) {
        this.yawOffset = yawOffset;
    }

    /**
     * AttitudeRenderer 类实现了 {@link GLSurfaceView.Renderer} 接口，
     * 负责处理 OpenGL 渲染循环，包括初始化、渲染帧和缩放视图。
     */
    public class AttitudeRenderer implements GLSurfaceView.Renderer {
        /**
         * Volatile because updateAttitude writes these on the caller's thread and onDrawFrame
         * reads them on the GL thread.
         */
        private volatile float roll;    // 滚转角度
        private volatile float pitch;   // 俯仰角度
        private volatile float yaw;     // 偏航角度

        private AttitudeRenderer() {
        }

        /**
         * 设置光照参数，包括环境光、漫反射、镜面反射等
         * @param gl OpenGL 上下文
         */
        private void setupLight(GL10 gl) {
            gl.glEnable(GL10.GL_LIGHTING);  // 启用光照
            gl.glEnable(GL10.GL_LIGHT0);   // 启用第一个光源

            // 设置光源的环境光、漫反射、镜面反射等参数
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, MeshLoader.toFloatBuffer(ambientColor));
            // 根据 droneModelCode 选择漫反射颜色
            int droneModelCode = AppConfig.droneModelCode;
            // Same droneModelCode test as the model choice in onDrawFrame, so each model gets its own
            // diffuse tint.
            if (droneModelCode == 7 || droneModelCode == 6) {
                gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, MeshLoader.toFloatBuffer(diffuseColor));
            } else {
                gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, MeshLoader.toFloatBuffer(specularColor));
            }
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPECULAR, MeshLoader.toFloatBuffer(emissionColor));
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, MeshLoader.toFloatBuffer(lightPosition));
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_SPOT_DIRECTION, MeshLoader.toFloatBuffer(lightPositionBack));

            // 设置其他光源参数
            gl.glMaterialf(GL10.GL_FRONT_AND_BACK, GL10.GL_SHININESS, shininess);
            // A 90-degree cutoff makes the spot cover a full hemisphere.
            gl.glLightf(GL10.GL_LIGHT0, GL10.GL_SPOT_CUTOFF, 90.0f);  // 聚光灯截止角度
            gl.glLightf(GL10.GL_LIGHT0, GL10.GL_SPOT_EXPONENT, 3.0f); // 聚光灯指数
            // With only constant attenuation at 2, the factor 1/(2 + 0·d + 0·d²) is 0.5 at every
            // distance, halving the light.
            gl.glLightf(GL10.GL_LIGHT0, GL10.GL_CONSTANT_ATTENUATION, 2.0f); // 常量衰减因子
            gl.glLightf(GL10.GL_LIGHT0, GL10.GL_LINEAR_ATTENUATION, 0.0f);  // 线性衰减因子
            gl.glLightf(GL10.GL_LIGHT0, GL10.GL_QUADRATIC_ATTENUATION, 0.0f); // 二次衰减因子
        }

        /**
         * 更新姿态角度
         * @param roll 滚转角度
         * @param pitch 俯仰角度
         * @param yaw 偏航角度
         * @return 是否更新了姿态
         */
        public boolean updateAttitude(float roll, float pitch, float yaw) {
            // is3dViewingAngleLocked 时不比较偏航角
            if (AppConfig.is3dViewingAngleLocked) {
                // With the grid on, a change in yaw alone returns false and stores nothing, so no
                // redraw is requested.
                if (this.roll == roll && this.pitch == pitch) {
                    return false;  // 姿态没有变化
                }
            } else {
                if (this.roll == roll && this.pitch == pitch && this.yaw == yaw) {
                    return false;  // 姿态没有变化
                }
            }
            // 更新姿态角度
            this.roll = roll;
            this.pitch = pitch;
            this.yaw = yaw;
            // True tells the caller to call requestRender.
            return true;
        }

        /**
         * 每帧渲染回调，负责绘制模型
         * @param gl OpenGL 上下文
         */
        @Override
        public void onDrawFrame(GL10 gl) {
            try {
                // 清除屏幕和深度缓冲区
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
                // Resets the modelview each frame so rotations do not accumulate across frames.
                gl.glLoadIdentity();  // 重置模型视图矩阵

                // is3dViewingAngleLocked 时不应用偏航角度
                if (!AppConfig.is3dViewingAngleLocked) {
                    // Rotating about -Y turns positive yaw the opposite way from +Y. Because GL
                    // post-multiplies, vertices receive roll first, then pitch, then yaw.
                    gl.glRotatef(yaw, 0, -1, 0);  // 绕 Y 轴旋转
                }

                // 根据滚转和俯仰角度旋转模型
                gl.glRotatef(pitch, 1, 0, 0);  // 绕 X 轴旋转
                gl.glRotatef(roll, 0, 0, -1);  // 绕 Z 轴旋转

                // Halves the model size. It is applied after the rotations, so it scales about the
                // model origin.
                scale = 0.5f;  // 缩放比例
                gl.glScalef(scale, scale, scale); // 应用缩放

                // 启用法线、顶点和颜色的客户端状态
                gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
                gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

                // 根据 droneModelCode 选择不同的模型进行渲染
                int droneModelCode = AppConfig.droneModelCode;
                // The preferred model is drawn only once its background load has finished. Until
                // then, control falls through to m2Lut.
                if (droneModelCode == 7 || droneModelCode == 6) {
                    if (CommonUtils.m2ProLut != null) {
                        // 检查模型数据是否为空，若为空则返回
                        if (CommonUtils.m2ProLut == null) return;

                        // 绑定法线、颜色和顶点数据
                        gl.glNormalPointer(GL10.GL_FLOAT, 0, CommonUtils.m2ProLut.normalBuffer);
                        gl.glColorPointer(3, GL10.GL_FLOAT, 0, CommonUtils.m2ProLut.colorBuffer);
                        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, CommonUtils.m2ProLut.vertexBuffer);
                        gl.glPointSize(3.0f);  // 设置点大小

                        // 绘制模型
                        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, CommonUtils.m2ProLut.vertexCount);

                        // 禁用客户端状态
                        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
                        // Returning here keeps the default model from also being drawn.
                        return;
                    }
                }
                // Priorities 1 to 3 select miniOldLut, with the same fallback to m2Lut while it is
                // null.
                if (droneModelCode == 2 || droneModelCode == 3 || droneModelCode == 1) {
                    if (CommonUtils.miniOldLut != null) {
                        // 检查模型数据是否为空，若为空则返回
                        if (CommonUtils.miniOldLut == null) return;

                        // 绑定法线、颜色和顶点数据
                        gl.glNormalPointer(GL10.GL_FLOAT, 0, CommonUtils.miniOldLut.normalBuffer);
                        gl.glColorPointer(3, GL10.GL_FLOAT, 0, CommonUtils.miniOldLut.colorBuffer);
                        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, CommonUtils.miniOldLut.vertexBuffer);
                        gl.glPointSize(3.0f);  // 设置点大小

                        // 绘制模型
                        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, CommonUtils.miniOldLut.vertexCount);

                        // 禁用客户端状态
                        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
                        return;
                    }
                }
                // 默认渲染普通模型
                gl.glNormalPointer(GL10.GL_FLOAT, 0, CommonUtils.m2Lut.normalBuffer);
                // If m2Lut is still null, the dereference throws and the catch below logs it,
                // leaving this frame cleared and empty.
                gl.glColorPointer(3, GL10.GL_FLOAT, 0, CommonUtils.m2Lut.colorBuffer);
                gl.glVertexPointer(3, GL10.GL_FLOAT, 0, CommonUtils.m2Lut.vertexBuffer);
                gl.glPointSize(3.0f);  // 设置点大小

                // 绘制模型
                gl.glDrawArrays(GL10.GL_TRIANGLES, 0, CommonUtils.m2Lut.vertexCount);

                // 禁用客户端状态
                gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
            } catch (Exception e) {
                // 日志记录渲染过程中发生的异常
                FileLogger.writeLog("AttitudeGLView", "onDrawFrame" + e.getMessage());
            }
        }

        /**
         * 当视图大小发生变化时调用，设置视角和投影矩阵
         * @param gl OpenGL 上下文
         * @param width 视图宽度
         * @param height 视图高度
         */
        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            gl.glViewport(0, 0, width, height);  // 设置视口
            gl.glMatrixMode(GL10.GL_PROJECTION);  // 设置为投影矩阵模式
            gl.glLoadIdentity();  // 加载单位矩阵

            // 设置透视投影
            GLU.gluPerspective(gl, 45.0f, (float) width / height, 1.0f, 100.0f);
            // Applied on the projection matrix. The eye sits at z=20 looking at the origin, which
            // lies inside the 1 to 100 depth range.
            GLU.gluLookAt(gl, 0, 0, 20, 0, 0, 0, 0, 1, 0); // 设置视点和目标点

            // Switching back to modelview means onDrawFrame's glLoadIdentity resets only the model
            // transforms, keeping this projection.
            gl.glMatrixMode(GL10.GL_MODELVIEW);  // 设置为模型视图矩阵模式
            gl.glLoadIdentity();  // 加载单位矩阵
        }

        /**
         * 当 OpenGL 上下文被创建时调用，初始化模型数据并设置光照
         * @param gl OpenGL 上下文
         * @param config EGL 配置
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // 启用深度测试
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glClearDepthf(1.0f);
            // LEQUAL lets fragments at exactly the cleared depth of 1.0 still pass.
            gl.glDepthFunc(GL10.GL_LEQUAL);

            gl.glShadeModel(GL10.GL_SMOOTH);  // 设置平滑着色
            // Back faces are culled, so the mesh triangles must be wound counter-clockwise when
            // facing the camera.
            gl.glEnable(GL10.GL_CULL_FACE);  // 启用背面剔除
            // Zero alpha keeps the cleared background transparent on the translucent surface.
            gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);  // 设置清除颜色

            // Light state lives in the GL context, so it is set again whenever the surface is
            // recreated.
            setupLight(gl);  // 设置光照

            // 在后台线程中加载模型
            new Thread() {
                // Models load off the GL thread into static fields. The null check avoids
                // reloading them when the surface is recreated. A redraw is requested when a load
                // finishes, so the loaded model appears without waiting for an attitude change.
                @Override
                public void run() {
                    if (CommonUtils.miniOldLut == null) {
                        CommonUtils.loadMiniOldLut(context);
                        requestRender();
                    }
                    interrupt();
                }
            }.start();

            new Thread() {
                @Override
                public void run() {
                    if (CommonUtils.m2Lut == null) {
                        CommonUtils.loadM2Lut(context);
                        requestRender();
                    }
                    interrupt();
                }
            }.start();

            new Thread() {
                @Override
                public void run() {
                    if (CommonUtils.m2ProLut == null) {
                        CommonUtils.loadM2ProLut(context);
                        requestRender();
                    }
                    interrupt();
                }
            }.start();
        }
    }
}
