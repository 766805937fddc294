// Part of the server replacement for the app's backend (test/start use only): my box, bind, unbind and emergency contacts.
package backend;

class BoxRoutes {
    // Will serve my box, bind, unbind and emergency contacts.
    static void register(BackendServer s) {
    }
}
