// Part of the server stand-in for the app's backend: the driver's protocols (Waybill/myWaybillList, myWaybillInfo,
// Protocol/transportState, memberCancelWaybill, DriverProtocol/*Info, ProtocolRecode/protocolRecodeInfo).
package standin;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the protocols table (one row per driver per grabbed waybill, made by Waybill/grabOrder; its steps moved by
 * StaffProtocol/*). The step records are read from the row's sub-objects as staff leave them: sign_info {sign_address,
 * sign_time, sign_person, pick_coal_pic, transport_pic}, load_info {pound_pic, load_coal_weight, load_car_weight,
 * load_weight, load_person, load_time}, unload_info {unload_pound, unload_coal_weight, unload_car_weight, unload_weight,
 * unload_person, unload_time}, confirm_info {confirm_pic, confirm_person, confirm_time}, settle_info {freight_price,
 * coal_weight, fined, settlement_cost, final_settlement_cost}.
 */
final class ProtocolApi {
    static final String[] STEPS = {"protocol", "sign", "load", "sending", "unload", "confirm", "settle"};
    static final String[] ROW = {"protocol_id", "waybill_id", "transport_state", "load_address", "unload_address",
            "coal_cate", "settle_name", "load_type_name", "freight_price", "freight_unit", "load_fee", "unload_fee",
            "load_date", "load_time"};

    static void register(Routes r) {
        r.register("Waybill/myWaybillList", ProtocolApi::myWaybillList);
        r.register("Waybill/myWaybillInfo", ProtocolApi::myWaybillInfo);
        r.register("Protocol/transportState", c -> Db.pick(protocol(c), "protocol", "sign", "load", "sending", "unload",
                "confirm", "settle", "abnormal_state", "car_number", "driver_name", "driver_phone"));
        r.register("Protocol/memberCancelWaybill", ProtocolApi::memberCancelWaybill);
        r.register("DriverProtocol/signInfo", c -> record(c, "sign_info", "签到", "sign_address", "sign_time",
                "sign_person", "car_number", "driver_name", "pick_coal_pic", "transport_pic"));
        r.register("DriverProtocol/loadInfo", c -> record(c, "load_info", "装车过磅单", "pound_pic", "car_number",
                "driver_name", "load_coal_weight", "load_car_weight", "load_weight", "load_person", "load_time"));
        r.register("DriverProtocol/unloadInfo", c -> record(c, "unload_info", "卸车过磅单", "unload_pound", "car_number",
                "driver_name", "unload_coal_weight", "unload_car_weight", "unload_weight", "unload_person", "unload_time"));
        r.register("DriverProtocol/confirmInfo", c -> record(c, "confirm_info", "货主确认", "confirm_pic",
                "confirm_person", "confirm_time"));
        r.register("DriverProtocol/settleInfo", c -> record(c, "settle_info", "结算", "freight_price", "coal_weight",
                "fined", "settlement_cost", "final_settlement_cost"));
        r.register("ProtocolRecode/protocolRecodeInfo", ProtocolApi::protocolRecodeInfo);
    }

    /** The protocol named by protocol_id (the caller signed in); fails 0601 when there is none. */
    static JsonObject protocol(Call c) {
        c.member();
        JsonObject p = c.db().find("protocols", "protocol_id", c.param("protocol_id").trim());
        if (p == null) throw Reply.fail("0601", "承运协议不存在");
        return p;
    }

    /** The state the driver's lists show: 已取消 / 已完结 / the step under way. */
    static String transportState(JsonObject p) {
        String list = Db.s(p, "list_state");
        if (list.equals("CANCEL")) return "已取消";
        if (list.equals("END")) return "已完结";
        if (Db.s(p, "abnormal_state").equals("ABNORMAL")) return "运费异常";
        String[] doing = {"", "等待到达现场", "等待装车过磅", "运输中", "等待卸车过磅", "等待货主确认", "等待结算"};
        for (int i = 1; i < STEPS.length; i++) if (Db.s(p, STEPS[i]).equals("DOING")) return doing[i];
        return "进行中";
    }

    /** The protocol with its waybill's fields and its display state. */
    static JsonObject withWaybill(Call c, JsonObject p) {
        JsonObject o = c.db().waybill(Db.s(p, "waybill_id")).deepCopy();
        p.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        o.addProperty("transport_state", transportState(p));
        o.addProperty("ctime", Db.s(p, "create_time"));
        if (Db.s(p, "protocol_code").isEmpty()) o.addProperty("protocol_code", "XY" + Db.s(o, "waybill_code") + Db.s(p, "protocol_id"));
        return o;
    }

    /** m_id, token, list_type ALL|GOING|END|CANCEL, page → 10 a page, newest first. */
    static Object myWaybillList(Call c) {
        JsonObject me = c.member();
        String type = c.param("list_type").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.db().where("protocols", "m_id", Db.s(me, "m_id")))
            if (type.equals("ALL") || Db.s(p, "list_state").equals(type)) rows.add(Db.pick(withWaybill(c, p), ROW));
        rows.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(Db.s(o, "protocol_id"))).reversed());
        Reply r = Reply.page(rows, c.page(), WaybillApi.PER_PAGE);
        return "".equals(r.data) ? r.message("暂无运单") : r;
    }

    /** m_id, token, waybill_id → the driver's protocol of that waybill (one still going before a cancelled one). */
    static Object myWaybillInfo(Call c) {
        JsonObject me = c.member(), p = null;
        for (JsonObject o : c.db().where("protocols", "m_id", Db.s(me, "m_id")))
            if (Db.s(o, "waybill_id").equals(c.param("waybill_id").trim()) && (p == null || !Db.s(o, "list_state").equals("CANCEL"))) p = o;
        if (p == null) throw Reply.fail("0601", "承运协议不存在");
        JsonObject o = withWaybill(c, p);
        if (Db.s(p, "show_cancel").isEmpty()) o.addProperty("show_cancel", "HIDE");
        return Db.pick(o, "protocol_id", "waybill_id", "transport_state", "show_cancel", "ctime", "load_address",
                "unload_address", "coal_cate", "settle_name", "load_type_name", "car_type_name", "freight_price",
                "freight_unit", "load_fee", "unload_fee", "load_date", "load_time", "wait_time", "unload_date",
                "unload_time", "source_person_phone", "end_person_phone", "remark", "protocol_code");
    }

    /** m_id, token, protocol_id (the driver's own, still cancellable) → all steps CANCEL, the car back to the waybill. */
    static Object memberCancelWaybill(Call c) {
        JsonObject p = protocol(c);
        if (!Db.s(p, "m_id").equals(c.param("m_id").trim())) throw Reply.fail("0601", "承运协议不存在");
        if (!Db.s(p, "list_state").equals("GOING") || !Db.s(p, "show_cancel").equals("SHOW")) throw Reply.fail("0602", "该运单已不能取消");
        for (String s : STEPS) p.addProperty(s, "CANCEL");
        p.addProperty("list_state", "CANCEL");
        p.addProperty("show_cancel", "HIDE");
        JsonObject w = c.db().waybill(Db.s(p, "waybill_id"));
        w.addProperty("remain_car_number", String.valueOf(Integer.parseInt(Db.s(w, "remain_car_number")) + 1));
        return Reply.ok("").message("运单已取消");
    }

    /** The step record staff entered (sub-object key of the protocol), with the protocol's car and driver. */
    static Object record(Call c, String key, String name, String... fields) {
        JsonObject p = protocol(c);
        if (!p.has(key)) throw Reply.fail("0603", "暂无" + name + "记录");
        JsonObject o = Db.pick(p, "car_number", "driver_name");
        p.getAsJsonObject(key).entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        JsonObject r = Db.pick(o, fields);
        // a picture staff didn't take is left out (the app's Picasso refuses an empty path)
        for (String pic : new String[]{"pound_pic", "unload_pound", "confirm_pic"}) if ("".equals(Db.s(r, pic))) r.remove(pic);
        return r;
    }

    /** The carrier agreement of a protocol: waybill, shipper, driver and bank; data "null" when there is none (the app tests that). */
    static Object protocolRecodeInfo(Call c) {
        c.member();
        JsonObject p = c.db().find("protocols", "protocol_id", c.param("protocol_id").trim());
        if (p == null) return Reply.ok("null").message("承运协议不存在");
        JsonObject o = withWaybill(c, p), d = c.db().member(Db.s(p, "m_id"));
        o.addProperty("protocol_name", "煤炭公路运输承运协议");
        o.addProperty("sketch", "托运人与承运人就下列煤炭运输事宜，经协商一致，签订本协议。");
        o.addProperty("card_number", Db.s(d, "id_card"));
        o.addProperty("bank_address", Db.s(d, "bank_address"));
        o.addProperty("account_number", Db.s(d, "account_number"));
        o.addProperty("freight_price", Db.s(o, "freight_price") + Db.s(o, "freight_unit"));
        o.addProperty("punish_describe", "承运人未按约定时间到达装货地点或途中亏吨超过千分之二的，按运费的10%扣罚。");
        o.addProperty("fixed_content", "本协议自承运人接单时生效，运输完成并结算后终止。");
        return Db.pick(o, "protocol_name", "sketch", "protocol_code", "ctime", "shipper", "shipper_address",
                "source_person_name", "source_person_phone", "end_person_name", "end_person_phone", "driver_name",
                "driver_phone", "card_number", "car_number", "coal_cate", "load_type_name", "settle_name",
                "load_address", "unload_address", "car_type_name", "freight_price", "punish_describe",
                "bank_address", "account_number", "fixed_content");
    }
}
