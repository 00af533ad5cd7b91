/*
 * Holds a versioned packet with a one-byte type and a byte payload; Gson reads the payload as a
 * JSON array of numbers.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class Packet {
    @SerializedName("version")
    private int version;

    @SerializedName("type")
    private byte type;

    @SerializedName("payload")
    private byte[] payload;

    /**
     * Returns the stored array itself, so changes made through it alter this packet.
     */
    public byte[] getPayload() {
        return payload;
    }

    public byte getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
