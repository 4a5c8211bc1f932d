package com.galviria.instacropper;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int instacropper_crop_color = 2131100297;
        public static final int instacropper_cropper_background = 2131100298;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_instacropper_crop = 2131231134;

        private drawable() {
        }
    }

    public static final class id {
        public static final int instacropper = 2131362559;
        public static final int menu_crop = 2131362777;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_instacropper = 2131558454;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_instacropper = 2131689482;

        private menu() {
        }
    }

    public static final class string {
        public static final int instacropper_crop = 2131952162;
        public static final int instacropper_title = 2131952163;

        private string() {
        }
    }

    public static final class style {
        public static final int InstaCropper = 2132017490;

        private style() {
        }
    }
}
