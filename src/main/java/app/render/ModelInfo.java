/*
 * Plain public-field record of a model's file paths, shininess, face, vertex and material counts,
 * and scale, which defaults to 1.
 */
package app.render;

public class ModelInfo {
    public String fileName;
    public String texturePath;
    public String mtlPath;
    public String specularPath;
    public String bumpPath;
    public String normalPath;
    public String colorPath;

    public float shininess;
    public int faceCount;
    public int vertexCount;
    public int materialCount;
    public float scale = 1f;
}
