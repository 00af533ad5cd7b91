/*
 * Parses a Wavefront OBJ asset into a Mesh of unindexed triangles with smoothed per-vertex
 * normals. loadObj stores positions from v lines. For each f line it copies the three referenced
 * positions into a flat list and records a unit face normal against each position index.
 * Afterwards every face corner gets the average of the distinct normals collected for its
 * position, so the vertex and normal arrays line up float for float.
 */
package app.mesh;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class MeshLoader {

    // convert native float array to float buffer:
    public static FloatBuffer toFloatBuffer(float[] arr) {
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = bb.asFloatBuffer();
        buffer.put(arr);
        buffer.position(0);
        return buffer;
    }

    public static Mesh loadObj(String objFile, Context context) {
        Mesh mesh = null;

        ArrayList<Float> positionArr = new ArrayList<>();
        ArrayList<Integer> normalFacesArr = new ArrayList<>();
        ArrayList<Float> meshArr = new ArrayList<>();
        HashMap<Integer, HashSet<Vertex>> facesMap = new HashMap<>();
        ArrayList<Float> uv = new ArrayList<>();
        ArrayList<Float> rgb = new ArrayList<>();

        try {
            AssetManager mngr = context.getResources().getAssets();
            InputStream stream = mngr.open(objFile);
            InputStreamReader in = new InputStreamReader(stream);
            try (BufferedReader reader = new BufferedReader(in)) {
            String line;

            while ((line = reader.readLine()) != null) {
                // Splits on runs of spaces. Lines whose first token is not v, vt or f, such as
                // blank lines or vn lines, fall through every branch.
                String[] parts = line.split("[ ]+");
                if ("v".equals(parts[0].trim())) {
                    positionArr.add(Float.parseFloat(parts[1]));
                    positionArr.add(Float.parseFloat(parts[2]));
                    positionArr.add(Float.parseFloat(parts[3]));
                } else if ("vt".equals(parts[0].trim())) {
                    if ("nan".equals(parts[1]))
                        uv.add(0.0f);
                    else
                        uv.add(Float.parseFloat(parts[1]));
                    if ("nan".equals(parts[2]))
                        uv.add(0.0f);
                    else
                        uv.add(Float.parseFloat(parts[2]));
                } else if ("f".equals(parts[0].trim())) {
                    // Only the first three vertex references are read, so each f line yields one
                    // triangle.
                    int[] values = new int[3];
                    // OBJ indices are 1-based and may carry /texture/normal parts, so only the
                    // number before the first slash is used, minus one. For "f 4/1/1 5/2/2 6/3/3"
                    // the indices are 3, 4 and 5, and vertex 3 is read from positionArr[9..11].
                    values[0] = Integer.parseInt(parts[1].split("/")[0])-1;
                    float v1x = positionArr.get(values[0]*3);
                    float v1y = positionArr.get(values[0]*3 + 1);
                    float v1z = positionArr.get(values[0]*3 + 2);
                    meshArr.add(v1x);
                    meshArr.add(v1y);
                    meshArr.add(v1z);

                    values[1] = Integer.parseInt(parts[2].split("/")[0])-1;
                    float v2x = positionArr.get(values[1]*3);
                    float v2y = positionArr.get(values[1]*3 + 1);
                    float v2z = positionArr.get(values[1]*3 + 2);
                    meshArr.add(v2x);
                    meshArr.add(v2y);
                    meshArr.add(v2z);

                    values[2] = Integer.parseInt(parts[3].split("/")[0])-1;
                    float v3x = positionArr.get(values[2]*3);
                    float v3y = positionArr.get(values[2]*3 + 1);
                    float v3z = positionArr.get(values[2]*3 + 2);
                    meshArr.add(v3x);
                    meshArr.add(v3y);
                    meshArr.add(v3z);

                    // Stores one index per corner, in the order of the nine floats just appended,
                    // so the normals built later match vertexArr entry for entry.
                    normalFacesArr.add(values[0]);
                    normalFacesArr.add(values[1]);
                    normalFacesArr.add(values[2]);

                    // Takes the normal of the plane through the corners from edges v1→v2 and
                    // v1→v3. Collinear corners give a zero vector, which normalizes to NaN.
                    float[] normal = normalize(crossProduct(v2x-v1x, v2y-v1y, v2z-v1z, v3x-v1x, v3y-v1y, v3z-v1z));

                    // Each corner's position index collects this face's normal. Normals equal
                    // within Vertex.EPSILON collapse, so coplanar faces around a point add one
                    // direction.
                    for (int i = 0; i < 3; i++) {
                        int index = values[i];
                        HashSet<Vertex> vertexNormals = facesMap.get(index);
                        if (vertexNormals == null)
                            vertexNormals = new HashSet<>();
                        vertexNormals.add(new Vertex(normal[0], normal[1], normal[2]));
                        facesMap.put(index, vertexNormals);
                    }
                }
            }
            }

            float[] vertexArr = new float[meshArr.size()];
            for (int index = 0; index < vertexArr.length; index++) {
                vertexArr[index] = meshArr.get(index);
            }

            // Holds three floats per corner, matching vertexArr's length. Corners sharing a
            // position get the same averaged normal, which smooths shading across faces.
            float[] normalArr = new float[normalFacesArr.size()*3];
            int index = 0;
            for (int indice : normalFacesArr) {
                float[] vertexNormal = Vertex.averageNormal(facesMap.get(indice));
                normalArr[index++] = vertexNormal[0];
                normalArr[index++] = vertexNormal[1];
                normalArr[index++] = vertexNormal[2];
            }

            float[] colorArr = new float[rgb.size()];
            for (int i = 0; i < colorArr.length; i++)
                colorArr[i] = rgb.get(i);

            mesh = new Mesh(vertexArr, normalArr, colorArr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mesh;
    }

    /**
     * Divides by the Euclidean length: (3, 0, 4) has length 5 and becomes (0.6, 0, 0.8). A zero
     * vector gives NaN components.
     */
    public static float[] normalize(float[] values) {
        float normalDeNum = (float) Math.sqrt(values[0]*values[0] + values[1]*values[1] + values[2]*values[2]);

        return new float[] { values[0]/normalDeNum, values[1]/normalDeNum, values[2]/normalDeNum };
    }

    /**
     * Computes u × v by its component formula: (1, 0, 0) × (0, 1, 0) = (0, 0, 1). Swapping the
     * arguments flips the sign.
     */
    public static float[] crossProduct(float u1, float u2, float u3, float v1, float v2, float v3){
        return new float[] { (u2 * v3 - u3 * v2), (u3 * v1 - u1 * v3), (u1 * v2 - u2 * v1) };
    }
}
