// Part of the server stand-in for the app's backend: Account/* (register), Password/* (forgotten / changed password),
// Login/useWeiXinLogin, useQQLogin and Member/* of the personal data (WeChat binding, avatar, phone, real-name check).
package standin;

import com.google.gson.JsonObject;

final class AccountApi {
    static final String[] REAL_NAME_PICS = {"card_front", "card_verso", "card_hand", "run_front", "run_verso", "certificate"};

    static void register(Routes r) {
        r.register("Account/registerCode", c -> code(c, c.need("phone"), "register", false));
        r.register("Account/register", AccountApi::register);
        r.register("Password/forgetPasswordCode", c -> code(c, c.need("phone"), "forget", true));
        r.register("Password/validForgetCode", c -> checkCode(c, c.need("phone"), "forget"));
        r.register("Password/forgetPassword", AccountApi::forgetPassword);
        r.register("Password/checkOrgPassword", AccountApi::checkOrgPassword);
        r.register("Password/modifyPasswordCode", c -> code(c, Db.s(c.member(), "phone"), "password", true));
        r.register("Password/modifyPassword", AccountApi::modifyPassword);
        r.register("Login/useWeiXinLogin", c -> openIdLogin(c, "wx_openid"));
        r.register("Login/useQQLogin", c -> openIdLogin(c, "qq_openid"));
        r.register("Member/bindWeChat", AccountApi::bindWeChat);
        r.register("Member/modifyHeadPic", AccountApi::modifyHeadPic);
        r.register("Member/modifyPhoneCode", c -> code(c, c.need("m_phone"), "phone", false));
        r.register("Member/modifyPhone", AccountApi::modifyPhone);
        r.register("Member/realName", AccountApi::realName);
    }

    /** Sends an SMS code (printed on the console); registered: whether the phone must belong to a member. */
    static Object code(Call c, String phone, String purpose, boolean registered) {
        if (phone.length() != 11) throw Reply.fail("0104", "请输入正确的手机号");
        if ((c.db().memberByPhone(phone) != null) != registered) throw Reply.fail("0102", registered ? "该手机号未注册" : "该手机号已注册");
        c.db().sendCode(phone, purpose);
        return Reply.ok("").message("验证码已发送");
    }

    static Object checkCode(Call c, String phone, String purpose) {
        if (!c.db().checkCode(phone, purpose, c.param("code"))) throw Reply.fail("0103", "验证码错误");
        return "";
    }

    /** phone, code (Account/registerCode), password → a new DRIVER member who can log in. */
    static Object register(Call c) {
        String phone = c.need("phone"), password = c.need("password");
        if (c.db().memberByPhone(phone) != null) throw Reply.fail("0102", "该手机号已注册");
        checkCode(c, phone, "register");
        JsonObject m = new JsonObject();
        m.addProperty("m_id", c.db().nextId("members", "m_id"));
        m.addProperty("phone", phone);
        m.addProperty("password", password);
        for (String k : new String[] {"name", "head_pic", "id_card", "car_number", "account_number", "bank_address"}) m.addProperty(k, "");
        m.addProperty("user_type", "DRIVER");
        m.addProperty("real_name_state", "NONE");
        m.addProperty("star", "0");
        c.db().insert("members", m);
        return Reply.ok("").message("注册成功");
    }

    /** phone, code (Password/forgetPasswordCode), password → the member's new password. */
    static Object forgetPassword(Call c) {
        String phone = c.need("phone"), password = c.need("password");
        checkCode(c, phone, "forget");
        c.db().memberByPhone(phone).addProperty("password", password);
        return Reply.ok("").message("密码已重置，请登录");
    }

    static Object checkOrgPassword(Call c) {
        if (!Db.s(c.member(), "password").equals(c.param("password"))) throw Reply.fail("0101", "原密码错误");
        return "";
    }

    /** code (Password/modifyPasswordCode, to the member's phone), password → the member's new password. */
    static Object modifyPassword(Call c) {
        JsonObject me = c.member();
        String password = c.need("password");
        checkCode(c, Db.s(me, "phone"), "password");
        me.addProperty("password", password);
        return Reply.ok("").message("密码修改成功");
    }

    /** openid of the sign-in service → a login of the member bound to it (as Login/usePhoneLogin answers). */
    static Object openIdLogin(Call c, String field) {
        JsonObject m = c.db().find("members", field, c.need("openid"));
        if (m == null) throw Reply.fail("0105", "该账号未绑定，请用手机号登录后绑定");
        JsonObject d = Db.pick(m, "m_id", "user_type", "phone", "name", "head_pic");
        d.addProperty("token", c.db().issueToken(m));
        return Reply.ok(d).message("登录成功");
    }

    static Object bindWeChat(Call c) {
        JsonObject me = c.member(), other = c.db().find("members", "wx_openid", c.need("openid"));
        if (other != null && other != me) throw Reply.fail("0106", "该微信已绑定其他账号");
        me.addProperty("wx_openid", c.param("openid").trim());
        return Reply.ok("").message("绑定成功");
    }

    /** head_pic (a file) → the member's new avatar; data {head_pic: its URL}. */
    static Object modifyHeadPic(Call c) {
        JsonObject me = c.member();
        String url = c.store("head_pic");
        if (url.isEmpty()) throw Reply.fail("0001", "请选择图片");
        me.addProperty("head_pic", url);
        return Reply.ok(Db.pick(me, "head_pic")).message("头像修改成功");
    }

    /** code (Member/modifyPhoneCode, to the new phone), m_phone → the member's phone; data {m_phone}. */
    static Object modifyPhone(Call c) {
        JsonObject me = c.member();
        String phone = c.need("m_phone");
        if (c.db().memberByPhone(phone) != null) throw Reply.fail("0102", "该手机号已注册");
        checkCode(c, phone, "phone");
        me.addProperty("phone", phone);
        JsonObject d = new JsonObject();
        d.addProperty("m_phone", phone);
        return Reply.ok(d).message("手机号修改成功");
    }

    /** real_name, id_card and the six photos → kept on the member (real_name_info); real_name_state WAIT (审核中). */
    static Object realName(Call c) {
        JsonObject me = c.member(), info = new JsonObject();
        info.addProperty("real_name", c.need("real_name"));
        info.addProperty("id_card", c.need("id_card"));
        for (String k : REAL_NAME_PICS) if (c.file(k) == null) throw Reply.fail("0001", "请上传全部证件照片");
        for (String k : REAL_NAME_PICS) info.addProperty(k, c.store(k));
        me.add("real_name_info", info);
        me.addProperty("id_card", Db.s(info, "id_card"));
        me.addProperty("real_name_state", "WAIT");
        return Reply.ok("").message("提交成功，请等待审核");
    }
}
