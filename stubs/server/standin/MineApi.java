// Part of the server stand-in for the app's backend: the "mine" tab — Member/mine, Index/aboutUs, Index/appVersion,
// Feedback/newFeedback, Login/logout.
package standin;

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

final class MineApi {
    static void register(Routes r) {
        r.register("Member/mine", MineApi::mine);
        r.register("Index/aboutUs", c -> Reply.ok(Db.pick(last(c, "about"), "content")));
        r.register("Index/appVersion", c -> Reply.ok(Db.pick(last(c, "app_versions"), "version", "create_time", "content")));
        r.register("Feedback/newFeedback", MineApi::newFeedback);
        r.register("Login/logout", MineApi::logout);
    }

    /** The signed-in member's profile: name, avatar, role, stars, real-name state, car number and bank card. */
    static Object mine(Call c) {
        JsonObject m = c.member();
        JsonObject d = Db.pick(m, "m_id", "name", "phone", "head_pic", "user_type", "star", "real_name_state", "car_number",
                "account_number", "bank_address", "wx_openid");
        d.addProperty("car_number", carNumber(c.db(), m));
        return Reply.ok(d);
    }

    /** The number of the member's own car (Car/bindCar), else the one on the member's row. */
    static String carNumber(Db db, JsonObject m) {
        JsonObject car = db.find("cars", "m_id", Db.s(m, "m_id"));
        return car != null && !Db.s(car, "car_number").isEmpty() ? Db.s(car, "car_number") : Db.s(m, "car_number");
    }

    /** The newest row of the table (the seed holds one). */
    static JsonObject last(Call c, String table) {
        List<JsonObject> rows = c.db().rows(table);
        if (rows.isEmpty()) throw Reply.fail("0003", "暂无数据");
        return rows.get(rows.size() - 1);
    }

    /** content (the feedback text) → a new row of "feedbacks". */
    static Object newFeedback(Call c) {
        JsonObject m = c.member();
        JsonObject f = new JsonObject();
        f.addProperty("feedback_id", c.db().nextId("feedbacks", "feedback_id"));
        f.addProperty("m_id", Db.s(m, "m_id"));
        f.addProperty("content", c.need("content"));
        f.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        c.db().insert("feedbacks", f);
        return Reply.ok("").message("提交成功，感谢您的反馈");
    }

    /** Drops the member's token: later calls with it fail with 0002. */
    static Object logout(Call c) {
        c.db().dropToken(Db.s(c.member(), "m_id"));
        return Reply.ok("").message("退出成功");
    }
}
