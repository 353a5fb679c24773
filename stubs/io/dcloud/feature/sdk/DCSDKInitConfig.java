// Stand-in for the DCloud uniMP applet host (not served): the host's settings (applet menu and capsule), kept as given.
package io.dcloud.feature.sdk;

import java.util.List;

public class DCSDKInitConfig {
    String menuFontSize;
    String menuFontColor;
    String menuFontWeight;
    List<MenuActionSheetItem> menuItems;
    boolean enableBackground;
    boolean capsule;

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setMenuDefFontSize(String size) {
            config.menuFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            config.menuFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            config.menuFontWeight = weight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            config.menuItems = items;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            config.enableBackground = enable;
            return this;
        }

        public Builder setCapsule(boolean capsule) {
            config.capsule = capsule;
            return this;
        }

        /**
         * Every call returns the same instance, and this DCUniMPSDK ignores it, while DCloud's
         * host applies these menu and capsule settings.
         */
        public DCSDKInitConfig build() {
            return config;
        }
    }
}
