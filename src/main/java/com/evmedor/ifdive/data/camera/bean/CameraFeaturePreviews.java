/*
 * Mutable holder of a streams string list and a ParamsBean that carries one parameter block per
 * encoding, H264 and MJPEG. No field here carries @SerializedName or @Expose. With Gson's default
 * naming, the JSON keys are the field names themselves, including the upper-case "H264" and
 * "MJPEG", and a Gson that requires @Expose would leave every field here unset.
 */
package com.evmedor.ifdive.data.camera.bean;

import java.util.List;

public class CameraFeaturePreviews {

    private ParamsBean params;
    private List<String> streams;

    public ParamsBean getParams() {
        return params;
    }

    public List<String> getStreams() {
        return streams;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setStreams(List<String> streams) {
        this.streams = streams;
    }

    /**
     * Either block is null when its key is absent, and toString then prints null for it.
     */
    public static class ParamsBean {

        private H264Bean H264;
        private MJPEGBean MJPEG;

        public H264Bean getH264() {
            return H264;
        }

        public MJPEGBean getMJPEG() {
            return MJPEG;
        }

        public void setH264(H264Bean H264) {
            this.H264 = H264;
        }

        public void setMJPEG(MJPEGBean MJPEG) {
            this.MJPEG = MJPEG;
        }

        @Override
        public String toString() {
            return "ParamsBean{" +
                    "H264=" + H264 +
                    ", MJPEG=" + MJPEG +
                    '}';
        }

        /**
         * H264Bean and MJPEGBean have identical fields but are separate types, so a change to one
         * shape must be repeated in the other.
         */
        public static class H264Bean {

            /**
             * Primitive ints read as 0 when the key is missing, so a zero here cannot be told
             * apart from an absent value.
             */
            private int brMax;
            private int brMin;
            private int brStep;
            /**
             * Null when the res key is missing; the getter returns the stored list itself.
             */
            private List<String> res;

            public int getBrMax() {
                return brMax;
            }

            public int getBrMin() {
                return brMin;
            }

            public int getBrStep() {
                return brStep;
            }

            public List<String> getRes() {
                return res;
            }

            public void setBrMax(int brMax) {
                this.brMax = brMax;
            }

            public void setBrMin(int brMin) {
                this.brMin = brMin;
            }

            public void setBrStep(int brStep) {
                this.brStep = brStep;
            }

            public void setRes(List<String> res) {
                this.res = res;
            }

            @Override
            public String toString() {
                // res prints through List.toString, or as null when unset.
                return "H264Bean{" +
                        "brMax=" + brMax +
                        ", brMin=" + brMin +
                        ", brStep=" + brStep +
                        ", res=" + res +
                        '}';
            }
        }

        public static class MJPEGBean {

            /**
             * Same defaults as in H264Bean: 0 for a missing int and null for a missing res.
             */
            private int brMax;
            private int brMin;
            private int brStep;
            private List<String> res;

            public int getBrMax() {
                return brMax;
            }

            public int getBrMin() {
                return brMin;
            }

            public int getBrStep() {
                return brStep;
            }

            public List<String> getRes() {
                return res;
            }

            public void setBrMax(int brMax) {
                this.brMax = brMax;
            }

            public void setBrMin(int brMin) {
                this.brMin = brMin;
            }

            public void setBrStep(int brStep) {
                this.brStep = brStep;
            }

            public void setRes(List<String> res) {
                this.res = res;
            }

            @Override
            public String toString() {
                return "MJPEGBean{" +
                        "brMax=" + brMax +
                        ", brMin=" + brMin +
                        ", brStep=" + brStep +
                        ", res=" + res +
                        '}';
            }
        }
    }


}
