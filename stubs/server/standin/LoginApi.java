// Part of the server stand-in for the app's backend: Login/* (sign-in with phone and password).
package standin;

import com.google.gson.JsonObject;

final class LoginApi {
    static void register(Routes r) {
        r.register("Login/usePhoneLogin", LoginApi::usePhoneLogin);
    }

    /** phone + password → a new token; data {m_id, token, user_type, phone, name, head_pic}. */
    static Object usePhoneLogin(Call c) {
        JsonObject m = c.db().memberByPhone(c.param("phone").trim());
        if (m == null || !Db.s(m, "password").equals(c.param("password"))) throw Reply.fail("0101", "手机号或密码错误");
        JsonObject d = new JsonObject();
        d.addProperty("m_id", Db.s(m, "m_id"));
        d.addProperty("token", c.db().issueToken(m));
        for (String k : new String[] {"user_type", "phone", "name", "head_pic"}) d.addProperty(k, Db.s(m, k));
        return Reply.ok(d).message("登录成功");
    }
}
