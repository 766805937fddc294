// Part of the server replacement for the app's backend (test/start use only): its in-memory state.
package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class State {
    public final Map<String, String> codes = new ConcurrentHashMap<>();    // phone -> SMS code sent, unused
    public final Map<String, String> sessions = new ConcurrentHashMap<>(); // token -> phone
    public final Map<String, User> users = new ConcurrentHashMap<>();      // phone -> user
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();    // storage key -> bytes
    private final Map<String, Map<String, Object>> data = new ConcurrentHashMap<>();

    /** An area's item for one user (phone null: shared by all), made by init on first use. */
    @SuppressWarnings("unchecked")
    public <T> T data(String phone, String key, Supplier<T> init) {
        return (T) data.computeIfAbsent(phone == null ? "" : phone, p -> new ConcurrentHashMap<>())
                .computeIfAbsent(key, k -> init.get());
    }

    public static class User {
        public String id;
        public String userName;
        public String phone;
        public String headImgUrl;
        public String frameUrl;
        public String nickname;
    }
}
