// Stand-in for the CSJ ad SDK.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    /**
     * The setters drop their values here, while the library's builder puts the code id and
     * orientation into the slot it builds.
     */
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
