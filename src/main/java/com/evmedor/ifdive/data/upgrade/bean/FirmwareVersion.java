/*
 * Maps a JSON description of firmware versions onto fields through Gson. Some parts are plain
 * strings, and others are nested objects that each hold a version string and, for three of the
 * four nested types, an int code. The key "package", a reserved word in Java, lands in packageX,
 * and the key "c-spssap" lands in spssap. Only getSpssap and getVersion, with their setters, turn
 * null into an empty string. Every other getter returns the stored value, which is null when the
 * JSON lacked that key.
 */
package com.evmedor.ifdive.data.upgrade.bean;

import com.google.gson.annotations.SerializedName;

public class FirmwareVersion {

    /**
     * The nested objects below stay null when their JSON key is absent, so callers must check them
     * before reading a version from them.
     */
    private AndroidBean   android;
    private String        camera;
    private String        chip;
    private String        docker;
    private HandleBean    handle;
    private String        model;
    /**
     * package is a reserved word in Java, so the field needs a different name, and this annotation
     * keeps the original JSON key.
     */
    @SerializedName("package")
    private PackageBean   packageX;
    @SerializedName("c-spssap")
    private String       spssap;
    private SystemBean    system;
    private String        upgrade;
    private String        version;

    public AndroidBean getAndroid() {
        return android;
    }

    public String getCamera() {
        return camera;
    }

    public String getChip() {
        return chip;
    }

    public String getDocker() {
        return docker;
    }

    public HandleBean getHandle() {
        return handle;
    }

    public String getModel() {
        return model;
    }

    public PackageBean getPackageX() {
        return packageX;
    }

    /**
     * Gson fills spssap directly, so a null from JSON is replaced only here, on read, while the
     * setter stores an empty string at write time.
     */
    public String getSpssap() {
        return spssap == null ? "" : spssap;
    }

    public SystemBean getSystem() {
        return system;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public void setChip(String chip) {
        this.chip = chip;
    }

    public void setDocker(String docker) {
        this.docker = docker;
    }

    public void setHandle(HandleBean handle) {
        this.handle = handle;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackageX(PackageBean packageX) {
        this.packageX = packageX;
    }

    public void setSpssap(String spssap) {
        this.spssap = spssap == null ? "" : spssap;
    }

    public void setSystem(SystemBean system) {
        this.system = system;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }

    public void setVersion(String version) {
        this.version = version == null ? "" : version;
    }

    /**
     * Prints the fields raw, so spssap and version show null here even though their getters return
     * an empty string.
     */
    @Override
    public String toString() {
        return "FirmwareVersion{" +
                "packageX=" + packageX +
                ", android=" + android +
                ", system=" + system +
                ", handle=" + handle +
                ", model='" + model + '\'' +
                ", chip='" + chip + '\'' +
                ", upgrade='" + upgrade + '\'' +
                ", docker='" + docker + '\'' +
                ", camera='" + camera + '\'' +
                ", spssap='" + spssap + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    /**
     * code is an int, so a missing JSON code reads as 0 rather than null, while version stays null
     * in that case.
     */
    public static class PackageBean {
        private int     code;
        private String version;

        public int getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "PackageBean{" +
                    "code=" + code +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * Same shape as PackageBean, filled from the android object of the JSON.
     */
    public static class AndroidBean {
        private int     code;
        private String version;

        public int getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "AndroidBean{" +
                    "code=" + code +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * Same shape as PackageBean, filled from the system object of the JSON.
     */
    public static class SystemBean {
        private int     code;
        private String version;

        public int getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "SystemBean{" +
                    "code=" + code +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * Holds only a version string. Unlike the other nested types, it carries no int code.
     */
    public static class HandleBean {
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "HandleBean{" +
                    "version='" + version + '\'' +
                    '}';
        }
    }
}
