package com.example.sonarapp;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131099696;

        public static final int purple_200 = 2131099895;

        public static final int purple_500 = 2131099896;

        public static final int purple_700 = 2131099897;

        public static final int teal_200 = 2131099926;

        public static final int teal_700 = 2131099927;

        public static final int white = 2131099988;

        private color() {
        }
    }

    public static final class raw {
        public static final int alpha = 2131755008;

        public static final int colourkey = 2131755014;

        public static final int luminance = 2131755016;

        public static final int palette = 2131755018;

        public static final int palettes = 2131755019;

        public static final int solid_f = 2131755023;

        public static final int solid_v = 2131755024;

        public static final int texture_f = 2131755025;

        public static final int texture_v = 2131755026;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820638;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_SonarApp = 2131886525;

        private style() {
        }
    }
}
