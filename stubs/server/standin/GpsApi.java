// Part of the server stand-in for the app's backend: Gps/* (the driver app's periodic position upload).
package standin;

import com.google.gson.JsonObject;

final class GpsApi {
    static void register(Routes r) {
        r.register("Gps/setGps", GpsApi::setGps);
    }

    /** m_id, token, gps_lat, gps_lng → kept on the member as gps_lat, gps_lng, gps_count (uploads so far); data "". */
    static Object setGps(Call c) {
        JsonObject me = c.member();
        String lat = c.need("gps_lat"), lng = c.need("gps_lng");
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            throw Reply.fail("0001", "坐标格式错误");
        }
        me.addProperty("gps_lat", lat);
        me.addProperty("gps_lng", lng);
        me.addProperty("gps_count", me.has("gps_count") ? me.get("gps_count").getAsInt() + 1 : 1);
        return "";
    }
}
