package bean;

/**
 * One OSM map tile: column x, row y at zoom level zoom.
 */
public class TileCoordinate {
    public int x;
    public int y;
    public int zoom;

    public TileCoordinate(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }
}
