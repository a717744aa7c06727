// Part of the server stand-in for the app's backend: the path → endpoint registry and the list of API areas.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

/** Routes by path only (any host, http or https). Keys ignore case and a trailing '/'. */
public final class Routes {
    static final String PREFIX = "/index.php/Api/";

    /** Every area of the API: each one's register(Routes) adds its endpoints. Add your area here. */
    static final List<Consumer<Routes>> AREAS = List.of(
            LoginApi::register,
            AccountApi::register,
            GpsApi::register,
            WalletApi::register,
            MineApi::register,
            NewsApi::register,
            EventApi::register,
            WaybillApi::register,
            RouteApi::register,
            StaffApi::register,
            ProtocolApi::register);

    private final Map<String, Endpoint> map = new HashMap<>();

    static Routes all() {
        Routes r = new Routes();
        AREAS.forEach(a -> a.accept(r));
        return r;
    }

    /** path: "Controller/action" (under /index.php/Api/) or a full path starting with '/'. */
    public void register(String path, Endpoint e) {
        if (map.putIfAbsent(key(path), e) != null) throw new IllegalStateException("registered twice: " + path);
    }

    Endpoint get(String path) {
        return map.get(key(path));
    }

    static String key(String path) {
        String p = path.startsWith("/") ? path : PREFIX + path;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }
}
