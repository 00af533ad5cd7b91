/*
 * Holds one mesh's vertex, normal and texture-coordinate arrays with separate index lists for
 * each, plus its ModelInfo.
 */
package app.render;

import java.util.ArrayList;

public class MeshData {

    public ModelInfo info;
    public String name;
    public float[] vertices;
    public float[] normals;
    public float[] texCoords;
    public ArrayList<Integer> vertexIndices = new ArrayList<Integer>();
    public ArrayList<Integer> normalIndices = new ArrayList<Integer>();
    public ArrayList<Integer> texIndices = new ArrayList<Integer>();

}
