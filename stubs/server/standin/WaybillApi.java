// Part of the server stand-in for the app's backend: Waybill/* lists, detail, search and grabbing a waybill (driver).
package standin;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class WaybillApi {
    static final int PER_PAGE = 10;
    /** The fields of a list row (Entity/WayBill.DataBean, StaffWayBillBean, OffenWayBill). */
    static final String[] ROW = {"waybill_id", "waybill_code", "load_address", "load_lat", "load_lng", "unload_address",
            "unload_lat", "unload_lng", "freight_price", "freight_unit", "load_fee", "unload_fee", "needed_car_number",
            "remain_car_number", "load_date", "load_time", "termination_time", "waybill_state", "is_allow"};

    static void register(Routes r) {
        r.register("Waybill/waybillList", c -> { c.member(); return page(c, all(c.db())); });
        r.register("Waybill/regularRouteWaybillList", WaybillApi::regularRouteWaybillList);
        r.register("Waybill/waybillDetail", WaybillApi::waybillDetail);
        r.register("Waybill/searchWaybillList", WaybillApi::searchWaybillList);
        r.register("Waybill/grabOrder", WaybillApi::grabOrder);
    }

    /** Every waybill, newest first. */
    static List<JsonObject> all(Db db) {
        List<JsonObject> l = db.rows("waybills");
        l.sort((a, b) -> Db.s(b, "ctime").compareTo(Db.s(a, "ctime")));
        return l;
    }

    static Reply page(Call c, List<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : rows) l.add(Db.pick(w, ROW));
        return Reply.page(l, c.page(), PER_PAGE);
    }

    /** The open waybills whose start and end cities are those of one of the member's routes. */
    static Object regularRouteWaybillList(Call c) {
        JsonObject me = c.member();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : all(c.db())) {
            if (Db.s(w, "is_allow").equals("TERMINATION")) continue;
            for (JsonObject r : c.db().where("routes", "m_id", Db.s(me, "m_id")))
                if (Db.s(r, "source_city_id").equals(Db.s(w, "source_city_id")) && Db.s(r, "end_city_id").equals(Db.s(w, "end_city_id"))) {
                    l.add(w);
                    break;
                }
        }
        return page(c, l);
    }

    static Object waybillDetail(Call c) {
        c.member();
        JsonObject w = c.db().waybill(c.need("waybill_id"));
        if (w == null) throw Reply.fail("0901", "运单不存在");
        return Db.pick(w, "waybill_id", "waybill_code", "ctime", "load_address", "unload_address", "coal_cate", "settle_name",
                "load_type_name", "car_type_name", "freight_price", "freight_unit", "load_fee", "unload_fee", "load_date",
                "load_time", "wait_time", "unload_date", "unload_time", "source_person_phone", "end_person_phone",
                "needed_car_number", "remain_car_number", "remark", "termination_time", "waybill_state", "is_allow");
    }

    /** keyword in the code, the addresses or the shipper; data "" when nothing matches. */
    static Object searchWaybillList(Call c) {
        c.member();
        String k = c.param("keyword").trim();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : all(c.db()))
            for (String f : new String[] {"waybill_code", "load_address", "unload_address", "shipper"})
                if (Db.s(w, f).contains(k)) {
                    l.add(w);
                    break;
                }
        return page(c, l);
    }

    /** The driver takes one car of the waybill: a new protocol (see ProtocolApi), one car less; none left → 0913. */
    static Object grabOrder(Call c) {
        JsonObject me = c.member(), w = c.db().waybill(c.need("waybill_id"));
        if (w == null) throw Reply.fail("0901", "运单不存在");
        int left = Integer.parseInt(Db.s(w, "remain_car_number"));
        if (left <= 0 || Db.s(w, "is_allow").equals("TERMINATION")) throw Reply.fail("0913", "该运单已无剩余车辆");
        for (JsonObject p : c.db().where("protocols", "waybill_id", Db.s(w, "waybill_id")))
            if (Db.s(p, "m_id").equals(Db.s(me, "m_id")) && Db.s(p, "list_state").equals("GOING"))
                throw Reply.fail("0913", "您已接过该运单");
        w.addProperty("remain_car_number", String.valueOf(left - 1));
        JsonObject p = new JsonObject();
        p.addProperty("protocol_id", c.db().nextId("protocols", "protocol_id"));
        p.addProperty("waybill_id", Db.s(w, "waybill_id"));
        p.addProperty("m_id", Db.s(me, "m_id"));
        p.addProperty("car_number", MineApi.carNumber(c.db(), me));
        p.addProperty("driver_name", Db.s(me, "name"));
        p.addProperty("driver_phone", Db.s(me, "phone"));
        p.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        p.addProperty("protocol", "END");
        p.addProperty("sign", "DOING");
        for (String s : new String[] {"load", "sending", "unload", "confirm", "settle"}) p.addProperty(s, "WAIT");
        p.addProperty("abnormal_state", "NORMAL");
        p.addProperty("abnormal_settle", "");
        p.addProperty("list_state", "GOING");
        p.addProperty("show_cancel", "SHOW");
        c.db().insert("protocols", p);
        return Reply.ok("").message("接单成功");
    }
}
