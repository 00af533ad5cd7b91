package app.util;

/**
 * Every corner array needs at least componentCount values, or the copy loops throw
 * ArrayIndexOutOfBoundsException.
 */
public class CubeFaceMerger {
    /**
     * Builds the vertex data of the six faces of a cube, two triangles (six vertices) per face,
     * from its eight corners. Corner n has bit 0, 1 and 2 of n as its position along the three axes.
     *
     * @param componentCount
     *     number of values stored for each corner
     *
     * @return the face vertices; the length is componentCount * 6 * 6
     */
    public static float[] buildFaceStrip(float[] corner0, float[] corner1, float[] corner2, float[] corner3,
                                         float[] corner4, float[] corner5, float[] corner6, float[] corner7,
                                         int componentCount) {
        // e.g. componentCount 3 gives 3 * 6 * 6 = 108 floats.
        float[] vertices = new float[componentCount * 6 * 6];

        for (int face = 0; face < 6; face++) {
            // the four corners of the current face
            float[] first;
            float[] second;
            float[] third;
            float[] fourth;
            // Faces in order: bit 2 clear, bit 0 set, bit 2 set, bit 0 clear, bit 1 clear, bit 1
            // set. first and fourth are always diagonal, so both triangles share the third-second
            // edge. With bits 0, 1, 2 as x, y, z in a right-handed frame, each order gives
            // triangles that wind counter-clockwise seen from outside. Swapping two roles reverses
            // that face's winding.
            if (face == 0) {
                first = corner0;
                second = corner1;
                third = corner2;
                fourth = corner3;
            } else if (face == 1) {
                first = corner1;
                third = corner3;
                second = corner5;
                fourth = corner7;
            } else if (face == 2) {
                second = corner4;
                first = corner5;
                fourth = corner6;
                third = corner7;
            } else if (face == 3) {
                second = corner0;
                fourth = corner2;
                first = corner4;
                third = corner6;
            } else if (face == 4) {
                third = corner0;
                fourth = corner1;
                first = corner4;
                second = corner5;
            } else {
                fourth = corner2;
                third = corner3;
                second = corner6;
                first = corner7;
            }
            // Each face takes six vertices, e.g. componentCount 3 puts face 2 at 36.
            int index = face * componentCount * 6;
            // triangle 1: first, third, second
            for (int component = 0; component < componentCount; component++, index++) {
                vertices[index] = first[component];
            }
            for (int component = 0; component < componentCount; component++, index++) {
                vertices[index] = third[component];
            }
            for (int component = 0; component < componentCount; component++, index++) {
                vertices[index] = second[component];
            }
            // triangle 2: third, fourth, second
            for (int component = 0; component < componentCount; component++, index++) {
                vertices[index] = third[component];
            }
            for (int component = 0; component < componentCount; component++, index++) {
                vertices[index] = fourth[component];
            }
            for (int component = 0; component < componentCount; component++, index++) {
                vertices[index] = second[component];
            }
        }
        return vertices;
    }

}
