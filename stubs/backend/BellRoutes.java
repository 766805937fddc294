// Part of the server replacement for the app's backend (test/start use only): the peace bell settings.
package backend;

class BellRoutes {
    // Will serve the peace bell settings (load and save).
    static void register(BackendServer s) {
    }
}
