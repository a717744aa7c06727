// Part of the server stand-in for the app's backend: News/* (the member's messages).
package standin;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsApi {
    static void register(Routes r) {
        r.register("News/newsList", NewsApi::newsList);
        r.register("News/newsDetails", NewsApi::newsDetails);
    }

    /** m_id, token → the member's messages, newest first: [{mm_id, cate_sign, title, ctime, read_state}]; "" when none. */
    static Object newsList(Call c) {
        JsonObject me = c.member();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : c.db().where("messages", "m_id", Db.s(me, "m_id")))
            rows.add(Db.pick(m, "mm_id", "cate_sign", "title", "ctime", "read_state"));
        rows.sort(Comparator.comparing((JsonObject m) -> Db.s(m, "ctime")).reversed());
        return rows.isEmpty() ? "" : rows;
    }

    /** m_id, token, mm_id → {title, content, ctime} of the member's message, which is now READ. */
    static Object newsDetails(Call c) {
        JsonObject me = c.member();
        JsonObject m = c.db().find("messages", "mm_id", c.need("mm_id"));
        if (m == null || !Db.s(m, "m_id").equals(Db.s(me, "m_id"))) throw Reply.fail("0001", "消息不存在");
        m.addProperty("read_state", "READ");
        return Db.pick(m, "title", "content", "ctime");
    }
}
