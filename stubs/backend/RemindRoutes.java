// Part of the server replacement for the app's backend (test/start use only): the medication reminder settings and prescriptions.
package backend;

class RemindRoutes {
    // Will serve the medication reminder settings and prescriptions.
    static void register(BackendServer s) {
    }
}
