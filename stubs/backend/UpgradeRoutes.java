// Part of the server replacement for the app's backend (test/start use only): the start-up uploads.
package backend;

class UpgradeRoutes {
    // Will serve the start-up uploads (logs, patch, version, account).
    static void register(BackendServer s) {
    }
}
