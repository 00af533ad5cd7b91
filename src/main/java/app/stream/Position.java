/*
 * The nine anchor placements: centre, the four edges and the four corners.
 */
package app.stream;

public enum Position {
    CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
