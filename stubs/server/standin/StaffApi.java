// Part of the server stand-in for the app's backend: Protocol/protocolList and StaffProtocol/* (staff move the seven
// steps of a protocol; what they enter is kept in sign_info/load_info/unload_info/confirm_info/settle_info for the
// driver's record screens). Steps: sign → load → sending → unload → confirm → settle (WAIT|DOING|END|CANCEL).
package standin;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class StaffApi {
    static final String[] STEPS = {"protocol", "sign", "load", "sending", "unload", "confirm", "settle"};

    static void register(Routes r) {
        r.register("Protocol/protocolList", StaffApi::protocolList);
        r.register("StaffProtocol/signNow", c -> info(c, "sign_info"));
        r.register("StaffProtocol/sign", c -> sign(c, false));
        r.register("StaffProtocol/editSignInfo", c -> sign(c, true));
        r.register("StaffProtocol/staffCancelWaybill", StaffApi::cancel);
        r.register("StaffProtocol/delayTime", StaffApi::delayTime);
        r.register("StaffProtocol/loadPound", c -> info(c, "load_info"));
        r.register("StaffProtocol/addLoadInfo", c -> pound(c, "load", false));
        r.register("StaffProtocol/editLoadInfo", c -> pound(c, "load", true));
        r.register("StaffProtocol/unloadPound", c -> info(c, "unload_info"));
        r.register("StaffProtocol/unloadSign", StaffApi::unloadSign);
        r.register("StaffProtocol/addUnloadInfo", c -> pound(c, "unload", false));
        r.register("StaffProtocol/editUnloadInfo", c -> pound(c, "unload", true));
        r.register("StaffProtocol/confirm", StaffApi::confirm);
        r.register("StaffProtocol/sending", StaffApi::sending);
        r.register("StaffProtocol/settle", c -> figures(protocol(c), c.db()));
        r.register("StaffProtocol/confirmSettle", StaffApi::confirmSettle);
        r.register("StaffProtocol/abnormalSettle", StaffApi::abnormalSettle);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String s(JsonObject o, String k) {
        return Db.s(o, k);
    }

    /** The staff member (0003 for a driver). */
    static JsonObject staff(Call c) {
        JsonObject me = c.member();
        if (!s(me, "user_type").equals("STAFF")) throw Reply.fail("0003", "无操作权限");
        return me;
    }

    /** The protocol_id's protocol, for a staff member. */
    static JsonObject protocol(Call c) {
        staff(c);
        JsonObject p = c.db().find("protocols", "protocol_id", c.need("protocol_id"));
        if (p == null) throw Reply.fail("0404", "协议不存在");
        return p;
    }

    static void need(JsonObject p, String step, String state, String message) {
        if (!s(p, step).equals(state)) throw Reply.fail("0301", s(p, step).equals("CANCEL") ? "已终止承运协议" : message);
    }

    /** waybill_id, keyword (part of the car number), page → 10 a page: {protocol_id, car_number, driver_id, abnormal_state, abnormal_settle, transport_state{7 steps}}. */
    static Object protocolList(Call c) {
        staff(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.db().where("protocols", "waybill_id", c.need("waybill_id"))) {
            if (!s(p, "car_number").contains(c.param("keyword").trim())) continue;
            JsonObject o = Db.pick(p, "protocol_id", "car_number", "abnormal_state", "abnormal_settle");
            o.addProperty("driver_id", s(p, "m_id"));
            o.add("transport_state", Db.pick(p, STEPS));
            rows.add(o);
        }
        return rows.isEmpty() ? Reply.ok(rows, 0) : Reply.page(rows, c.page(), WaybillApi.PER_PAGE);
    }

    /** The step record with the states, the car and the load site (for the sign-in map); info "" = not entered yet. */
    static Object info(Call c, String key) {
        JsonObject p = protocol(c), w = c.db().waybill(s(p, "waybill_id"));
        JsonObject d = p.has(key) ? p.getAsJsonObject(key).deepCopy() : new JsonObject();
        for (String k : STEPS) d.addProperty(k, s(p, k));
        for (String k : new String[] {"car_number", "driver_name", "driver_phone", "delay_reason"}) d.addProperty(k, s(p, k));
        for (String k : new String[] {"load_address", "load_lat", "load_lng"}) d.addProperty(k, s(w, k));
        if (key.equals("unload_info") && p.has("load_info")) d.addProperty("load_coal_weight", s(p.getAsJsonObject("load_info"), "load_coal_weight"));
        return d;
    }

    /** Signs the car in at the loading site (sign DOING → END, load DOING), or edits the record; pictures pick_coal_pic, transport_pic. */
    static Object sign(Call c, boolean edit) {
        JsonObject p = protocol(c), me = c.member(), w = c.db().waybill(s(p, "waybill_id"));
        if (edit) need(p, "sign", "END", "车辆未签到");
        else need(p, "sign", "DOING", "车辆已签到");
        if (!edit && (c.file("pick_coal_pic") == null || c.file("transport_pic") == null)) throw Reply.fail("0001", "请上传提煤单和托运单照片");
        JsonObject i = edit ? p.getAsJsonObject("sign_info") : new JsonObject();
        if (!edit) {
            i.addProperty("sign_address", s(w, "load_address"));
            i.addProperty("sign_time", now());
            i.addProperty("sign_person", s(me, "name"));
            i.addProperty("car_number", s(p, "car_number"));
            i.addProperty("driver_name", s(p, "driver_name"));
            p.add("sign_info", i);
            p.addProperty("sign", "END");
            p.addProperty("load", "DOING");
            p.addProperty("show_cancel", "HIDE");
        }
        storePics(c, i);
        return "";
    }

    static void storePics(Call c, JsonObject i) {
        for (String f : new String[] {"pick_coal_pic", "transport_pic"}) {
            String url = c.store(f);
            if (!url.isEmpty()) i.addProperty(f, url);
        }
    }

    /** Terminates the agreement before loading: open steps CANCEL, list_state CANCEL, the car goes back to the waybill. */
    static Object cancel(Call c) {
        JsonObject p = protocol(c);
        if (s(p, "list_state").equals("CANCEL")) throw Reply.fail("0301", "已终止承运协议");
        if (s(p, "load").equals("END")) throw Reply.fail("0301", "车辆已装车，无法终止协议");
        for (String k : STEPS) if (!s(p, k).equals("END")) p.addProperty(k, "CANCEL");
        p.addProperty("list_state", "CANCEL");
        p.addProperty("show_cancel", "HIDE");
        JsonObject w = c.db().waybill(s(p, "waybill_id"));
        if (w != null) w.addProperty("remain_car_number", String.valueOf(Integer.parseInt("0" + s(w, "remain_car_number")) + 1));
        return "";
    }

    /** reason → the loading is delayed (kept as delay_reason/delay_time) while the car is not signed in. */
    static Object delayTime(Call c) {
        JsonObject p = protocol(c);
        need(p, "sign", "DOING", "车辆已签到");
        p.addProperty("delay_reason", c.need("reason"));
        p.addProperty("delay_time", now());
        return "";
    }

    /** car_weight (tare), weight (gross), pound_pic → load_info/unload_info; add moves the step on, edit only changes the record. */
    static Object pound(Call c, String step, boolean edit) {
        JsonObject p = protocol(c), me = c.member();
        double tare, gross;
        try {
            tare = Double.parseDouble(c.need("car_weight"));
            gross = Double.parseDouble(c.need("weight"));
        } catch (NumberFormatException e) {
            throw Reply.fail("0001", "重量格式错误");
        }
        if (tare <= 0 || gross <= tare) throw Reply.fail("0001", "总重必须大于皮重");
        if (!edit && s(p, step).equals("END")) throw Reply.fail("0301", "过磅单已录入");
        if (edit) need(p, step, "END", "未录入过磅单");
        else need(p, step, "DOING", step.equals("unload") ? "车辆未到达卸货地" : "车辆未签到");
        JsonObject i = edit ? p.getAsJsonObject(step + "_info") : new JsonObject();
        i.addProperty("car_number", s(p, "car_number"));
        i.addProperty("driver_name", s(p, "driver_name"));
        i.addProperty(step + "_coal_weight", String.format("%.2f", gross - tare));
        i.addProperty(step + "_car_weight", String.format("%.2f", tare));
        i.addProperty(step + "_weight", String.format("%.2f", gross));
        i.addProperty(step + "_person", s(me, "name"));
        i.addProperty(step + "_time", now());
        String pic = c.store("pound_pic");
        if (!pic.isEmpty()) i.addProperty(step.equals("load") ? "pound_pic" : "unload_pound", pic);
        if (!edit) {
            p.add(step + "_info", i);
            p.addProperty(step, "END");
            p.addProperty(step.equals("load") ? "sending" : "confirm", "DOING");
        }
        return "";
    }

    /** The car arrived at the unloading site: sending END, unload DOING. */
    static Object unloadSign(Call c) {
        JsonObject p = protocol(c);
        need(p, "sending", "DOING", "车辆未在运输中");
        p.addProperty("sending", "END");
        p.addProperty("unload", "DOING");
        return "";
    }

    /** The shipper confirmed the unloaded coal: confirm_info, confirm END, settle DOING. */
    static Object confirm(Call c) {
        JsonObject p = protocol(c), me = c.member();
        need(p, "confirm", "DOING", "未录入卸货过磅单");
        JsonObject i = new JsonObject();
        i.addProperty("confirm_person", s(me, "name"));
        i.addProperty("confirm_time", now());
        String pic = c.store("confirm_pic");
        if (!pic.isEmpty()) i.addProperty("confirm_pic", pic);
        p.add("confirm_info", i);
        p.addProperty("confirm", "END");
        p.addProperty("settle", "DOING");
        return "";
    }

    /** The car's last position (the driver's GPS) and the two sites; "" where unknown. */
    static Object sending(Call c) {
        JsonObject p = protocol(c), w = c.db().waybill(s(p, "waybill_id")), d = new JsonObject(), driver = c.db().member(s(p, "m_id"));
        if (s(p, "sending").equals("WAIT")) throw Reply.fail("0301", "等待装货过磅单");
        d.addProperty("car_lat", s(driver, "gps_lat"));
        d.addProperty("car_lng", s(driver, "gps_lng"));
        for (String k : new String[] {"load_lat", "load_lng", "unload_lat", "unload_lng"}) d.addProperty(k, s(w, k));
        return d;
    }

    /** Settlement figures: weight by the waybill's settle rule, a fine for a loss above 0.3%; settle_type/over_type. */
    static JsonObject figures(JsonObject p, Db db) {
        if (p.has("settle_info")) {
            JsonObject d = p.getAsJsonObject("settle_info").deepCopy();
            d.addProperty("weight", s(d, "coal_weight"));
            d.addProperty("settle_type", "REFUSE");
            d.addProperty("over_type", "REFUSE");
            return d;
        }
        return compute(p, db);
    }

    static JsonObject compute(JsonObject p, Db db) {
        JsonObject w = db.waybill(s(p, "waybill_id")), d = new JsonObject();
        double price = num(s(w, "freight_price")), load = p.has("load_info") ? num(s(p.getAsJsonObject("load_info"), "load_coal_weight")) : 0,
                unload = p.has("unload_info") ? num(s(p.getAsJsonObject("unload_info"), "unload_coal_weight")) : 0;
        double weight = s(w, "settle_name").contains("装货") ? load : unload, fined = Math.max(0, load - unload - load * 0.003) * price;
        d.addProperty("freight_price", s(w, "freight_price"));
        d.addProperty("weight", String.format("%.2f", weight));
        d.addProperty("fined", String.format("%.2f", fined));
        d.addProperty("settlement_cost", String.format("%.2f", weight * price));
        d.addProperty("final_settlement_cost", String.format("%.2f", weight * price - fined));
        boolean open = s(p, "settle").equals("DOING") && s(p, "abnormal_state").equals("NORMAL");
        d.addProperty("settle_type", open ? "ALLOW" : "REFUSE");
        d.addProperty("over_type", open ? "ALLOW" : "REFUSE");
        return d;
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void open(JsonObject p) {
        if (s(p, "settle").equals("END")) throw Reply.fail("0301", "运单已结算");
        need(p, "settle", "DOING", "运输未完成");
        if (s(p, "abnormal_state").equals("ABNORMAL")) throw Reply.fail("0301", "运单存在异常");
    }

    /** staff_lat, staff_lng → settle END, settle_info for the driver, list_state END, the driver's bank record (未提现). */
    static Object confirmSettle(Call c) {
        JsonObject p = protocol(c), me = c.member();
        open(p);
        JsonObject f = compute(p, c.db()), i = new JsonObject();
        for (String k : new String[] {"freight_price", "fined", "settlement_cost", "final_settlement_cost"}) i.addProperty(k, s(f, k));
        i.addProperty("coal_weight", s(f, "weight"));
        i.addProperty("settle_person", s(me, "name"));
        i.addProperty("settle_time", now());
        i.addProperty("staff_lat", c.param("staff_lat"));
        i.addProperty("staff_lng", c.param("staff_lng"));
        p.add("settle_info", i);
        p.addProperty("settle", "END");
        p.addProperty("list_state", "END");
        JsonObject b = new JsonObject();
        b.addProperty("recode_id", c.db().nextId("bank_records", "recode_id"));
        b.addProperty("m_id", s(p, "m_id"));
        b.addProperty("protocol_id", s(p, "protocol_id"));
        b.addProperty("protocol_code", "XY" + s(c.db().waybill(s(p, "waybill_id")), "waybill_code") + s(p, "protocol_id"));
        b.addProperty("money", s(f, "final_settlement_cost"));
        b.addProperty("state", WalletApi.NOT_WITHDRAWN);
        b.addProperty("create_time", now());
        c.db().insert("bank_records", b);
        return Reply.ok("").message("运单结算成功");
    }

    /** abnormal_reason → abnormal_state ABNORMAL, abnormal_settle the reason (the settlement waits). */
    static Object abnormalSettle(Call c) {
        JsonObject p = protocol(c);
        if (s(p, "settle").equals("END")) throw Reply.fail("0301", "运单已结算");
        if (s(p, "abnormal_state").equals("ABNORMAL")) throw Reply.fail("0301", "运单已提出异常");
        String reason = c.param("abnormal_reason").trim();
        if (reason.isEmpty()) throw Reply.fail("0001", "请填写异常原因");
        p.addProperty("abnormal_state", "ABNORMAL");
        p.addProperty("abnormal_settle", reason);
        return "";
    }
}
