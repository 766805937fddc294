// Part of the server replacement for the app's backend (test/start use only): the update check and the APK file.
package backend;

class VersionRoutes {
    /** Will serve smb-box/seniors/updateCheck and the APK file it points to. */
    static void register(BackendServer s) {
    }
}
