// Part of the server stand-in for the app's backend: BankRecode/*, BankVoucher/* (wallet, withdrawal, vouchers), Car/* (my car),
// Member/myBankInfo, bindBankCardCode, bindBank (bank card).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * bank_records {recode_id, m_id, protocol_id, money, state 未提现|已提现|已支付, create_time[, protocol_code, voucher_id,
 * withdraw_time, account_number]}: made by the staff's settlement; a withdrawal turns 未提现 into 已提现; the platform's
 * payment (offline; seeded) makes a voucher {voucher_id, m_id, payment_order, payment_pic} and its records 已支付.
 * cars {car_id, m_id, car_number, car_phone, drive_license, road_license, front_pic, side_pic, check_state, create_time}:
 * one per member; Car/bindCar keeps the new car under review, check_state "审核状态" (what MycarActivity tests), "审核通过"
 * once passed. The bank card is kept on the member: account_number, bank_address, bank_phone (else the member's phone).
 */
final class WalletApi {
    static final String NOT_WITHDRAWN = "未提现", WITHDRAWN = "已提现", UNDER_REVIEW = "审核状态";
    static final String[] CAR_PICS = {"drive_license", "road_license", "front_pic", "side_pic"};

    static void register(Routes r) {
        r.register("BankRecode/myBalance", WalletApi::myBalance);
        r.register("BankRecode/viewDetails", WalletApi::viewDetails);
        r.register("BankRecode/viewAllowWithdraw", WalletApi::viewAllowWithdraw);
        r.register("BankRecode/bankAndTotalMoney", WalletApi::bankAndTotalMoney);
        r.register("BankRecode/getWithdrawCode", c -> { c.db().sendCode(cardPhone(c.member()), "withdraw"); return ""; });
        r.register("BankRecode/withdraw", WalletApi::withdraw);
        r.register("BankVoucher/withdrawVoucherList", WalletApi::withdrawVoucherList);
        r.register("Car/myCarInfo", WalletApi::myCarInfo);
        r.register("Car/bindCar", WalletApi::bindCar);
        r.register("Member/myBankInfo", c -> bank(c.member()));
        r.register("Member/bindBankCardCode", WalletApi::bindBankCardCode);
        r.register("Member/bindBank", WalletApi::bindBank);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** The member's records (newest first), of this state when state is not null. */
    static List<JsonObject> records(Call c, JsonObject me, String state) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : c.db().where("bank_records", "m_id", Db.s(me, "m_id")))
            if (state == null || Db.s(r, "state").equals(state)) l.add(r);
        l.sort(Comparator.comparing((JsonObject r) -> Db.s(r, "create_time")).reversed());
        return l;
    }

    static String protocolCode(Call c, JsonObject r) {
        if (!Db.s(r, "protocol_code").isEmpty()) return Db.s(r, "protocol_code");
        String code = Db.s(c.db().find("protocols", "protocol_id", Db.s(r, "protocol_id")), "protocol_code");
        return code.isEmpty() ? "XY" + Db.s(r, "protocol_id") : code;
    }

    static String sum(List<JsonObject> l) {
        double t = 0;
        for (JsonObject r : l) t += Double.parseDouble(Db.s(r, "money"));
        return String.format("%.2f", t);
    }

    /** balance: the money of the records not yet withdrawn; "" when there are none. */
    static Object myBalance(Call c) {
        List<JsonObject> l = records(c, c.member(), NOT_WITHDRAWN);
        JsonObject d = new JsonObject();
        d.addProperty("balance", l.isEmpty() ? "" : sum(l));
        return d;
    }

    /** [{time (day), list_info:[{protocol_code, settle_money, get_w_time, withdraw_state}]}], "" when none. */
    static Object viewDetails(Call c) {
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonObject r : records(c, c.member(), null)) {
            String time = Db.s(r, "create_time").split(" ")[0];
            if (day == null || !Db.s(day, "time").equals(time)) {
                day = new JsonObject();
                day.addProperty("time", time);
                day.add("list_info", new JsonArray());
                days.add(day);
            }
            JsonObject i = new JsonObject();
            i.addProperty("protocol_code", protocolCode(c, r));
            i.addProperty("settle_money", Db.s(r, "money"));
            i.addProperty("get_w_time", Db.s(r, "create_time"));
            i.addProperty("withdraw_state", Db.s(r, "state"));
            day.getAsJsonArray("list_info").add(i);
        }
        return days.size() == 0 ? "" : days;
    }

    /** [{recode_id, get_w_time, settle_money}] of the records not yet withdrawn, "" when none. */
    static Object viewAllowWithdraw(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records(c, c.member(), NOT_WITHDRAWN)) {
            JsonObject i = Db.pick(r, "recode_id");
            i.addProperty("get_w_time", Db.s(r, "create_time"));
            i.addProperty("settle_money", Db.s(r, "money"));
            a.add(i);
        }
        return a.size() == 0 ? "" : a;
    }

    /** recode_id "3@4" → the member's records not yet withdrawn; fails when one is not. */
    static List<JsonObject> chosen(Call c, JsonObject me) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : c.need("recode_id").split("@")) {
            if (id.isBlank()) continue;
            JsonObject r = c.db().find("bank_records", "recode_id", id.trim());
            if (r == null || !Db.s(r, "m_id").equals(Db.s(me, "m_id")) || !Db.s(r, "state").equals(NOT_WITHDRAWN))
                throw Reply.fail("0302", "提现记录无效：" + id);
            l.add(r);
        }
        if (l.isEmpty()) throw Reply.fail("0001", "请选择提现记录");
        return l;
    }

    static String cardPhone(JsonObject me) {
        return Db.s(me, "bank_phone").isEmpty() ? Db.s(me, "phone") : Db.s(me, "bank_phone");
    }

    /** The bound card: {account_number, bank_address, phone} ("" when none is bound). */
    static JsonObject bank(JsonObject me) {
        JsonObject d = Db.pick(me, "account_number", "bank_address");
        d.addProperty("phone", cardPhone(me));
        return d;
    }

    /** m_id, token, recode_id → {account_number, phone, total_money}. */
    static Object bankAndTotalMoney(Call c) {
        JsonObject me = c.member(), d = bank(me);
        d.remove("bank_address");
        d.addProperty("total_money", sum(chosen(c, me)));
        return d;
    }

    /** m_id, token, code (sent by getWithdrawCode), recode_id → those records 已提现 to the bound card. */
    static Object withdraw(Call c) {
        JsonObject me = c.member();
        if (!c.db().checkCode(cardPhone(me), "withdraw", c.param("code"))) throw Reply.fail("0301", "验证码错误");
        if (Db.s(me, "account_number").isEmpty()) throw Reply.fail("0303", "请先绑定银行卡");
        List<JsonObject> l = chosen(c, me);
        for (JsonObject r : l) {
            r.addProperty("state", WITHDRAWN);
            r.addProperty("withdraw_time", now());
            r.addProperty("account_number", Db.s(me, "account_number"));
        }
        return Reply.ok("").message("提现成功，共" + sum(l) + "元");
    }

    /** [{payment_order, payment_pic, bank_recode_list:[{protocol_code, settle_money}]}], "" when none. */
    static Object withdrawVoucherList(Call c) {
        JsonArray a = new JsonArray();
        for (JsonObject v : c.db().where("vouchers", "m_id", Db.s(c.member(), "m_id"))) {
            JsonObject o = Db.pick(v, "payment_order", "payment_pic");
            JsonArray list = new JsonArray();
            for (JsonObject r : c.db().where("bank_records", "voucher_id", Db.s(v, "voucher_id"))) {
                JsonObject i = new JsonObject();
                i.addProperty("protocol_code", protocolCode(c, r));
                i.addProperty("settle_money", Db.s(r, "money"));
                list.add(i);
            }
            o.add("bank_recode_list", list);
            a.add(o);
        }
        return a.size() == 0 ? "" : a;
    }

    /** {check_state, car_number, car_phone, drive_license, road_license, front_pic, side_pic}; "" when no car. */
    static Object myCarInfo(Call c) {
        JsonObject car = c.db().find("cars", "m_id", Db.s(c.member(), "m_id"));
        if (car == null) return Reply.ok("").message("您还没有添加车辆");
        return Db.pick(car, "check_state", "car_number", "car_phone", "drive_license", "road_license", "front_pic", "side_pic");
    }

    /** car_number, car_phone + the four pictures as multipart files → the member's car (replaced), under review. */
    static Object bindCar(Call c) {
        JsonObject me = c.member();
        String number = c.need("car_number"), phone = c.need("car_phone");
        for (String p : CAR_PICS) if (c.file(p) == null) throw Reply.fail("0001", "请上传全部照片");
        JsonObject car = c.db().find("cars", "m_id", Db.s(me, "m_id"));
        if (car == null) {
            car = c.db().insert("cars", new JsonObject());
            car.addProperty("car_id", c.db().nextId("cars", "car_id"));
            car.addProperty("m_id", Db.s(me, "m_id"));
        }
        car.addProperty("car_number", number);
        car.addProperty("car_phone", phone);
        for (String p : CAR_PICS) car.addProperty(p, c.store(p));
        car.addProperty("check_state", UNDER_REVIEW);
        car.addProperty("create_time", now());
        return Reply.ok("").message("提交成功，请等待审核");
    }

    /** phone → an SMS code for binding a card to this phone. */
    static Object bindBankCardCode(Call c) {
        c.member();
        String phone = c.need("phone");
        if (!phone.matches("1\\d{10}")) throw Reply.fail("0001", "请输入正确的手机号");
        c.db().sendCode(phone, "bank");
        return "";
    }

    /** account_number, bank_address, phone, code → the member's card (used by later withdrawals). */
    static Object bindBank(Call c) {
        JsonObject me = c.member();
        String account = c.need("account_number"), bank = c.need("bank_address"), phone = c.need("phone");
        if (!c.db().checkCode(phone, "bank", c.param("code"))) throw Reply.fail("0301", "验证码错误");
        me.addProperty("account_number", account);
        me.addProperty("bank_address", bank);
        me.addProperty("bank_phone", phone);
        return Reply.ok("").message("绑定成功");
    }
}
