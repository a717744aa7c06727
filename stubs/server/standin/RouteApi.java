// Part of the server stand-in for the app's backend: the driver's regular routes (Member/*RegularRoute*) and CityCategory/cityList.
package standin;

import com.google.gson.JsonObject;
import java.util.List;

final class RouteApi {
    static final int MAX_ROUTES = 3;

    static void register(Routes r) {
        r.register("CityCategory/cityList", c -> c.db().table("cities"));
        r.register("Member/regularRouteList", RouteApi::regularRouteList);
        r.register("Member/newRegularRoute", RouteApi::newRegularRoute);
        r.register("Member/editRegularRoute", RouteApi::editRegularRoute);
    }

    /** The member's routes, with the province and city names; data "" when none. */
    static Object regularRouteList(Call c) {
        List<JsonObject> l = c.db().where("routes", "m_id", Db.s(c.member(), "m_id"));
        return l.isEmpty() ? "" : l;
    }

    static Object newRegularRoute(Call c) {
        JsonObject me = c.member();
        if (c.db().where("routes", "m_id", Db.s(me, "m_id")).size() >= MAX_ROUTES) throw Reply.fail("0911", "最多添加三条常跑路线");
        JsonObject r = new JsonObject();
        r.addProperty("route_id", c.db().nextId("routes", "route_id"));
        r.addProperty("m_id", Db.s(me, "m_id"));
        c.db().insert("routes", place(c, r));
        return Reply.ok("").message("添加成功");
    }

    static Object editRegularRoute(Call c) {
        JsonObject r = c.db().find("routes", "route_id", c.need("route_id"));
        if (r == null || !Db.s(r, "m_id").equals(Db.s(c.member(), "m_id"))) throw Reply.fail("0910", "路线不存在");
        place(c, r);
        return Reply.ok("").message("修改成功");
    }

    /** Sets the route's start and end (ids and names) from the parameters; an unknown province or city fails with 0001. */
    static JsonObject place(Call c, JsonObject r) {
        JsonObject n = new JsonObject();
        for (String end : new String[] {"source", "end"}) {
            JsonObject prov = c.db().find("cities", "city_id", c.need(end + "_prov_id")), city = null;
            if (prov != null)
                for (var e : prov.getAsJsonArray("city_list"))
                    if (Db.s(e.getAsJsonObject(), "city_id").equals(c.need(end + "_city_id"))) city = e.getAsJsonObject();
            if (city == null) throw Reply.fail("0001", "请选择正确的省市");
            n.addProperty(end + "_prov_id", Db.s(prov, "city_id"));
            n.addProperty(end + "_prov_name", Db.s(prov, "city_name"));
            n.addProperty(end + "_city_id", Db.s(city, "city_id"));
            n.addProperty(end + "_city_name", Db.s(city, "city_name"));
        }
        n.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        return r;
    }
}
