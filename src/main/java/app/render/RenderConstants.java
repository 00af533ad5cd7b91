package app.render;

/**
 * DEFAULT_DISTANCE equals MIN_DISTANCE, so the view starts at the nearest allowed distance.
 * INVALID_INDEX is a float, so int indices widen when compared.
 */
public class RenderConstants {

	//模型缩放最大比例
    public static final float MAX_SCALE = 2.0f;
    // 视线最大长度
    public static final float MAX_DISTANCE = 1000f;
    // 视线最小长度
    public static final float MIN_DISTANCE = 10f;
    // 默认初始视线长度
    public static final float DEFAULT_DISTANCE = 10f;
    // 默认摄影机视角
    public static final float DEFAULT_FOV = 30;
    // 默认原点  x 坐标
    public static final float ORIGIN_X = 0f;
    // 默认原点  y 坐标
    public static final float ORIGIN_Y = 0f;
    // 无效index
    public static final float INVALID_INDEX = -1;
}
