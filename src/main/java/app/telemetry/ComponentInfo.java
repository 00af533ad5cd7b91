/*
 * Maps the JSON keys "package", "hwservice", "kbrov" and "kbboat" onto four string fields through
 * Gson annotations; a missing key leaves its field null.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class ComponentInfo {
    /**
     * The key is package, a Java keyword, so the field needs a different name.
     */
    @SerializedName("package")
    private String packageName;
    @SerializedName("hwservice")
    private String hwService;
    @SerializedName("kbrov")
    private String kbRov;
    @SerializedName("kbboat")
    private String kbBoat;

    public String getHwService() {
        return hwService;
    }

    public String getKbBoat() {
        return kbBoat;
    }

    public String getKbRov() {
        return kbRov;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setHwService(String hwService) {
        this.hwService = hwService;
    }

    public void setKbBoat(String kbBoat) {
        this.kbBoat = kbBoat;
    }

    public void setKbRov(String kbRov) {
        this.kbRov = kbRov;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
