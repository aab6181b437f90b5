package com.telrofen.core_light;

public final class R {

    private R() {
    }

    public static final class raw {
        public static final int face_attributes_v1_3_f16 = 0x7f120000;
        public static final int id_segmentation_v3_1_0_f16 = 0x7f120002;
        public static final int selfie_facedetector = 0x7f12001a;
        public static final int selfie_quality_model_v1_0_f16_4773007c657b4f05a460321456740d0f = 0x7f12001b;

        private raw() {
        }
    }

    public static final class string {
        public static final int onboard_sdk_core_light_git_commit_hash = 0x7f13031f;
        public static final int onboard_sdk_core_light_version = 0x7f130320;

        private string() {
        }
    }
}
