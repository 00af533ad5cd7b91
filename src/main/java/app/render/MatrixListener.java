package app.render;

/**
 * Base callback with a no-op default, so subclasses override only what they use.
 */
public class MatrixListener {
    /**
     * 矩阵操作回调
     * @param matrix
     */
    public void onMatrixStack(MatrixStack matrix) {
    }
}
