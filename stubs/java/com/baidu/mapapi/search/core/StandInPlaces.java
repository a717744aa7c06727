// Part of the stand-in for the Baidu Map SDK's search module; not the real SDK, and no class of
// that name exists in it. The stand-in's own place table, which reverse geocoding (GeoCoder)
// and nearby search (PoiSearch) answer from, plus the distance they use.
//
// The points are made up. Three places have every kind the app searches for (服务区, 加油站,
// 收费站, 物流园, 宾馆, 美食) within 500 m:
//   太原 小店区 武宿  37.79000, 112.61000
//   北京 朝阳区 十八里店 39.83500, 116.49000
//   天津 河西区 39.119835, 117.222798 (all but 收费站)
// Other rows lie farther out in the same cities.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInPlaces {

    /** Reverse geocoding answers RESULT_NOT_FOUND when the nearest place is farther than this. */
    public static final double REVERSE_GEOCODE_MAX_METRES = 50000;

    public static final class Place {
        public final String kind;
        public final String name;
        public final String province;   // "" for 北京 and 天津, whose city is the province
        public final String city;
        public final String district;
        public final String street;
        public final LatLng location;

        Place(String kind, String name, String province, String city, String district,
              String street, double lat, double lng) {
            this.kind = kind;
            this.name = name;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.location = new LatLng(lat, lng);
        }

        /** Full address, e.g. 山西省太原市小店区武宿路18号. */
        public String address() {
            return province + city + district + street;
        }
    }

    private static final List<Place> PLACES = new ArrayList<Place>();

    private static void add(String kind, String name, String province, String city,
                            String district, String street, double lat, double lng) {
        PLACES.add(new Place(kind, name, province, city, district, street, lat, lng));
    }

    static {
        // 太原: around 武宿 (37.79000, 112.61000)
        add("服务区", "武宿服务区", "山西省", "太原市", "小店区", "太原绕城高速武宿段", 37.79210, 112.61150);
        add("加油站", "中国石化武宿加油站", "山西省", "太原市", "小店区", "武宿路18号", 37.78880, 112.61240);
        add("收费站", "太原武宿收费站", "山西省", "太原市", "小店区", "太原绕城高速武宿出口", 37.79300, 112.60700);
        add("物流园", "武宿物流园", "山西省", "太原市", "小店区", "通达街66号", 37.78950, 112.60850);
        add("宾馆", "武宿商务宾馆", "山西省", "太原市", "小店区", "通达街12号", 37.79100, 112.60900);
        add("美食", "老太原面食馆", "山西省", "太原市", "小店区", "武宿路9号", 37.79050, 112.61080);
        add("美食", "晋味刀削面", "山西省", "太原市", "小店区", "通达街30号", 37.78800, 112.60950);
        // 太原: farther out
        add("加油站", "中国石油龙城大街加油站", "山西省", "太原市", "小店区", "龙城大街120号", 37.80500, 112.56000);
        add("收费站", "太原南收费站", "山西省", "太原市", "小店区", "太原南互通", 37.73000, 112.55000);
        add("宾馆", "并州饭店", "山西省", "太原市", "迎泽区", "迎泽大街118号", 37.86300, 112.56000);
        add("物流园", "太原北物流园", "山西省", "太原市", "尖草坪区", "胜利街汇丰路口", 37.93000, 112.56000);
        add("美食", "柳巷老字号饭庄", "山西省", "太原市", "迎泽区", "柳巷南路5号", 37.86800, 112.56500);

        // 北京: around 十八里店 (39.83500, 116.49000)
        add("物流园", "十八里店物流园", "", "北京市", "朝阳区", "十八里店南路8号", 39.83620, 116.49150);
        add("加油站", "中国石化十八里店加油站", "", "北京市", "朝阳区", "十八里店北路2号", 39.83350, 116.49300);
        add("美食", "老北京炸酱面馆", "", "北京市", "朝阳区", "十八里店南路15号", 39.83450, 116.48900);
        add("宾馆", "十八里店快捷宾馆", "", "北京市", "朝阳区", "吕家营路3号", 39.83700, 116.48800);
        add("收费站", "十八里店收费站", "", "北京市", "朝阳区", "京津高速十八里店出口", 39.83150, 116.48750);
        add("服务区", "十八里店停车服务区", "", "北京市", "朝阳区", "京津高速十八里店段", 39.83300, 116.48650);
        // 北京: farther out
        add("服务区", "马驹桥服务区", "", "北京市", "通州区", "京沪高速马驹桥段", 39.75500, 116.55000);
        add("美食", "前门烤鸭店", "", "北京市", "东城区", "前门大街30号", 39.89900, 116.39800);
        add("宾馆", "王府井宾馆", "", "北京市", "东城区", "王府井大街50号", 39.90900, 116.41100);

        // 天津: around 河西区 (39.119835, 117.222798)
        add("美食", "河西包子铺", "", "天津市", "河西区", "友谊路21号", 39.12100, 117.22200);
        add("宾馆", "河西商务宾馆", "", "天津市", "河西区", "友谊路35号", 39.11850, 117.22400);
        add("加油站", "中国石化友谊路加油站", "", "天津市", "河西区", "友谊路50号", 39.11700, 117.22100);
        add("物流园", "河西城市配送物流园", "", "天津市", "河西区", "围堤道88号", 39.11900, 117.22550);
        add("服务区", "河西货车服务区", "", "天津市", "河西区", "围堤道100号", 39.12150, 117.22450);
        // 天津: farther out
        add("物流园", "天津港物流园", "", "天津市", "滨海新区", "港城大道1号", 39.00000, 117.70000);
        add("收费站", "杨村收费站", "", "天津市", "武清区", "京津塘高速杨村出口", 39.38000, 117.05000);
    }

    private StandInPlaces() {
    }

    public static List<Place> all() {
        return Collections.unmodifiableList(PLACES);
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distanceMetres(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The place nearest to point, or null if the table is empty. */
    public static Place nearest(LatLng point) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distanceMetres(point, place.location);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }
}
