// Stand-in for the UC ad SDK's ad request.
package cn.sirius.nga.config;

public class AdPlacement {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdPlacement placement = new AdPlacement();

        public Builder setCodeId(String codeId) {
            placement.codeId = codeId;
            return this;
        }

        // The placeholder ads have one size and no orientation.
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdPlacement build() {
            return placement;
        }
    }
}
