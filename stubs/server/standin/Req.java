// Stand-in for the app's backend server: one parsed request (query, form, JSON body, multipart parts, path values, user).
package standin;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class Req {
    public final String method;
    public final Map<String, String> pathVars = new HashMap<>();
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public JsonObject json;
    public Store.User user;

    Req(String method) {
        this.method = method;
    }

    public String param(String name) {
        if (pathVars.containsKey(name)) return pathVars.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) return json.get(name).getAsString();
        return null;
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
