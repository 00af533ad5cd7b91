/*
 * Maps named mission states to fixed numeric codes in the groups 0–5, 30–34 and 62–63. Ordinals
 * differ from codes: WP_SUCCESS has ordinal 6 but code 30.
 */
package app.telemetry;

public enum MissionStatusCode {
    WAYPOINTMNG_IDLE(0),
    WAYPOINTMNG_START(1),
    WAYPOINTMNG_ROLL_WIRE(2),
    WAYPOINTMNG_SET_WAYPOINT(3),
    WAYPOINTMNG_RELEASE_WIRE(4),
    WAYPOINTMNG_OUTOF_THE_BOTTOM(5),
    WP_SUCCESS(30),
    WP_FAIL(31),
    RTL_START(32),
    RTL_ROLL_WIRE(33),
    RTL_SETMODE(34),
    RTL_SUCCESS(62),
    RTL_FAIL(63);

    private int code;

    MissionStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
