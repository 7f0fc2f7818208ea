package com.valnodex.xfilm;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int purple_200 = 0x7f06008a;
        public static int purple_500 = 0x7f06008b;
        public static int purple_700 = 0x7f06008c;
        public static int teal_200 = 0x7f060099;
        public static int teal_700 = 0x7f06009a;
        public static int white = 0x7f06009f;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f080122;
        public static int ic_launcher_foreground = 0x7f080123;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f10001c;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Xfilm = 0x7f11014c;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int file_paths = 0x7f130002;

        private xml() {
        }
    }
}
