// Part of the server replacement for the app's backend (test/start use only): the medication history and dose state changes.
package backend;

class HistoryRoutes {
    // Will serve the medication history and dose state changes.
    static void register(BackendServer s) {
    }
}
