// Part of the server stand-in for the app's backend: Event/* (FAQ, event categories, road events near a point, reporting one).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class EventApi {
    /** Events within this distance of the asked point are "nearby". */
    static final double RADIUS_METRES = 5000;

    static void register(Routes r) {
        r.register("Event/eventCate", c -> { c.member(); return c.db().rows("event_cates"); });
        r.register("Event/commonProblemList", c -> { c.member(); return c.db().rows("problems"); });
        r.register("Event/peripheryEvents", EventApi::peripheryEvents);
        r.register("Event/newEvent", EventApi::newEvent);
    }

    /** m_id, token, event_lat, event_lng → [{event_desc, address, event_pic:[url]}] within RADIUS_METRES, nearest first; [] when none. */
    static Object peripheryEvents(Call c) {
        c.member();
        double lat = number(c.need("event_lat")), lng = number(c.need("event_lng"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject e : c.db().rows("events"))
            if (distance(lat, lng, number(Db.s(e, "event_lat")), number(Db.s(e, "event_lng"))) <= RADIUS_METRES) near.add(e);
        near.sort(Comparator.comparingDouble(e -> distance(lat, lng, number(Db.s(e, "event_lat")), number(Db.s(e, "event_lng")))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : near) out.add(Db.pick(e, "event_desc", "address", "event_pic"));
        return out;
    }

    /** m_id, token, cate_id, event_desc, address, event_lat, event_lng, files event_pic0, event_pic1, ... → a new event; data "". */
    static Object newEvent(Call c) {
        JsonObject me = c.member();
        String desc = c.need("event_desc"), cate = c.need("cate_id");
        if (c.db().find("event_cates", "cate_id", cate) == null) throw Reply.fail("0001", "事件类型不存在");
        number(c.need("event_lat"));
        number(c.need("event_lng"));
        JsonArray pics = new JsonArray();
        for (int i = 0; c.file("event_pic" + i) != null; i++) pics.add(c.store("event_pic" + i));
        JsonObject e = new JsonObject();
        e.addProperty("event_id", c.db().nextId("events", "event_id"));
        e.addProperty("m_id", Db.s(me, "m_id"));
        e.addProperty("cate_id", cate);
        e.addProperty("event_desc", desc);
        e.addProperty("address", c.param("address").trim());
        e.addProperty("event_lat", c.param("event_lat").trim());
        e.addProperty("event_lng", c.param("event_lng").trim());
        e.add("event_pic", pics);
        e.addProperty("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        c.db().insert("events", e);
        return Reply.ok("").message("上报成功");
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw Reply.fail("0001", "坐标格式错误");
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
