/*
 * Parsed by Gson from an answer nested as data.latest_version, which carries the Android version
 * string and its download url. A missing level leaves its field null, so readers must check data
 * and latest_version before use.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The newest app version the server offers.
 */
public class AppVersionActModel extends BaseActModel {

    private AppVersionData data;

    public AppVersionData getData() {
        return data;
    }

    public void setData(AppVersionData data) {
        this.data = data;
    }

    public static class AppVersionData {

        /**
         * The snake_case name matches the JSON key; renaming the field without a serialized-name
         * annotation leaves it always null.
         */
        private LatestVersion latest_version;

        public LatestVersion getLatest_version() {
            return latest_version;
        }

        public void setLatest_version(LatestVersion latest_version) {
            this.latest_version = latest_version;
        }

        public static class LatestVersion {

            /**
             * The version stays a string, so any comparison with the installed version is left to
             * the caller.
             */
            private String androidVersion;
            private String androidDownloadUrl;

            public String getAndroidVersion() {
                return androidVersion;
            }

            public void setAndroidVersion(String androidVersion) {
                this.androidVersion = androidVersion;
            }

            public String getAndroidDownloadUrl() {
                return androidDownloadUrl;
            }

            public void setAndroidDownloadUrl(String androidDownloadUrl) {
                this.androidDownloadUrl = androidDownloadUrl;
            }
        }
    }
}
