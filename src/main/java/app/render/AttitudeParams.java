package app.render;

/**
 * Where the 3D model sits in front of the camera (the offset of its centre, in model units).
 */
public class AttitudeParams {
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float offsetZ = 26f;
}
