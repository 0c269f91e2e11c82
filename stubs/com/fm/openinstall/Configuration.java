// Stand-in for the OpenInstall attribution SDK's init settings (com.fm.openinstall): holds the device ids given.
package com.fm.openinstall;

public class Configuration {
    final String androidId;
    final String serialNumber;

    Configuration(String androidId, String serialNumber) {
        this.androidId = androidId;
        this.serialNumber = serialNumber;
    }

    public static class Builder {
        private String androidId;
        private String serialNumber;

        public Builder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public Configuration build() {
            return new Configuration(androidId, serialNumber);
        }
    }
}
