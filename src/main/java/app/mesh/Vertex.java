/*
 * A 3D vector used for face normals, compared with a per-component tolerance, that can average a
 * set of such vectors into one unit normal.
 */
package app.mesh;

import java.util.Iterator;
import java.util.Set;

public class Vertex {
    public float posX;
    public float posY;
    public float posZ;

    public static final float EPSILON = 0.0000001f;

    public Vertex(float x, float y, float z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public static float[] averageNormal(Set<Vertex> vnSet) {
        // Sums the distinct normals and then rescales to unit length: (0, 0, 1) and (1, 0, 0) sum
        // to (1, 0, 1), giving about (0.707, 0, 0.707).
        float[] averagedVals = new float[] {0f, 0f, 0f};

        Iterator<Vertex> iter = vnSet.iterator();

        while (iter.hasNext()) {
            Vertex temp = iter.next();
            averagedVals[0] += temp.posX;
            averagedVals[1] += temp.posY;
            averagedVals[2] += temp.posZ;
        }

        return MeshLoader.normalize(averagedVals);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vertex))
            return false;

        Vertex objV = (Vertex) o;

        if (Math.abs(posX - objV.posX) < EPSILON
                && Math.abs(posY - objV.posY) < EPSILON
                && Math.abs(posZ - objV.posZ) < EPSILON)
            return true;
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Every instance hashes alike, so hash sets fall back to equals and the tolerance
        // comparison decides duplicates.
        return 1;
    }
}
