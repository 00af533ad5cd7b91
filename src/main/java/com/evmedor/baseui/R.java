package com.evmedor.baseui;

public final class R {
    private R() {}

    public static final class attr {
        public static final int circularCorner = 2130968724;
        public static final int cornerRadius = 2130968783;
        public static final int leftBottomCorner = 2130969031;
        public static final int leftTopCorner = 2130969033;
        public static final int mBackgroundTint = 2130969052;
        public static final int mBackgroundTintMode = 2130969053;
        public static final int rightBottomCorner = 2130969178;
        public static final int rightTopCorner = 2130969180;
        public static final int rippleColor = 2130969182;
        public static final int strokeColor = 2130969244;
        public static final int strokeWidth = 2130969245;

        private attr() {}
    }

    public static final class layout {
        public static final int main_xxx = 2131493113;

        private layout() {}
    }

    public static final class styleable {
        public static final int[] ColorRelativeLayout = {
                2130968724, 2130968783, 2130969031, 2130969033, 2130969052,
                2130969053, 2130969178, 2130969180, 2130969182, 2130969244,
                2130969245
        };
        public static final int ColorRelativeLayout_circularCorner = 0;
        public static final int ColorRelativeLayout_cornerRadius = 1;
        public static final int ColorRelativeLayout_leftBottomCorner = 2;
        public static final int ColorRelativeLayout_leftTopCorner = 3;
        public static final int ColorRelativeLayout_mBackgroundTint = 4;
        public static final int ColorRelativeLayout_mBackgroundTintMode = 5;
        public static final int ColorRelativeLayout_rightBottomCorner = 6;
        public static final int ColorRelativeLayout_rightTopCorner = 7;
        public static final int ColorRelativeLayout_rippleColor = 8;
        public static final int ColorRelativeLayout_strokeColor = 9;
        public static final int ColorRelativeLayout_strokeWidth = 10;

        private styleable() {}
    }
}
