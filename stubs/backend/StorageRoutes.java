// Part of the server replacement for the app's backend (test/start use only): Qiniu storage upload and downloads.
package backend;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class StorageRoutes {
    static void register(BackendServer s) {
        State st = s.state;
        String uploadToken = "qiniu-" + UUID.randomUUID();
        s.route("smb-box/param/getQiniuParams", c -> Collections.singletonMap("token", uploadToken));
        // Answers plain {"key","hash"} as Qiniu does, not the ResponseWrapper.
        s.open("qiniu/upload", c -> {
            // Qiniu rejects uploads lacking a valid upload token; this stub checks none and,
            // lacking a key part, picks a random key.
            Call.Part file = c.parts.get("file");
            if (file == null) {
                throw new IllegalArgumentException("file part missing");
            }
            Call.Part k = c.parts.get("key");
            String key = k != null && !k.text().isEmpty() ? k.text() : UUID.randomUUID().toString().replace("-", "");
            st.files.put(key, file.bytes);
            Map<String, String> rsp = new LinkedHashMap<>();
            rsp.put("key", key);
            rsp.put("hash", Integer.toHexString(Arrays.hashCode(file.bytes)));
            return BackendServer.GSON.toJson(rsp).getBytes(StandardCharsets.UTF_8);
        });
        s.open("files/*", c -> {
            byte[] b = st.files.get(c.path.substring("files/".length()));
            if (b == null) {
                throw new FileNotFoundException("no such file: " + c.path);
            }
            return b;
        });
    }
}
