// Part of the server replacement for the app's backend (test/start use only): the message board.
package backend;

class MessageRoutes {
    // Will serve the message board (list, add, delete).
    static void register(BackendServer s) {
    }
}
