// Stand-in for the UC ad SDK's init settings.
package cn.sirius.nga.config;

public class NGAdConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final NGAdConfig config = new NGAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        // The stand-in collects no device data and always logs, so these are not kept.
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(NGCustomController controller) {
            return this;
        }

        public NGAdConfig build() {
            return config;
        }
    }
}
