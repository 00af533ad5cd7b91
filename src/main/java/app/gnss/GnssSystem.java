/*
 * Lists four satellite systems, each with a numeric id, a short name, a GSV sentence tag and a
 * message type. Static lookups map between these by scanning values().
 */
package app.gnss;

public enum GnssSystem {

    GPS(1, "GPS", "$GPGSV", 1074),
    GLO(2, "GLO", "$GLGSV", 1084),
    GAL(3, "GAL", "$GAGSV", 1094),
    BDS(4, "BDS", "$BDGSV", 1124);


    private final int id;
    private final String name;
    private final String gsvSentence;
    private final int messageType;

    GnssSystem(int id, String name, String gsvSentence, int messageType) {
        this.id = id;
        this.name = name;
        this.gsvSentence = gsvSentence;
        this.messageType = messageType;
    }

    /**
     * An unmatched id falls back to GPS, so fromId(9) returns GPS rather than null.
     */
    public static GnssSystem fromId(int id) {
        for (GnssSystem system : GnssSystem.values()) {
            if (system.getId() == id) {
                return system;
            }
        }
        return GPS;
    }

    /**
     * Unlike the other lookups, an unknown type gives null; for example, 1094 gives "GAL".
     */
    public static String getNameByMessageType(int messageType){
        for (GnssSystem gnssSystem : values()) {
            if (gnssSystem.getMessageType() == messageType){
                return gnssSystem.getName();
            }
        }
        return null;
    }

    /**
     * Matches against the GSV sentence tag, not the short name: "$GLGSV" gives 2, while "GLO", an
     * unknown tag or null all give GPS's id 1.
     */
    public static int getIdByName(String name){
        for (GnssSystem gnssSystem : values()) {
            if ( gnssSystem.getGsvSentence().equals(name)){
                return gnssSystem.getId();
            }
        }
        return GPS.getId();
    }


    public String getGsvSentence() {
        return gsvSentence;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
