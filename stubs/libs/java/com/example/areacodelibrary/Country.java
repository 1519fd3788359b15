// Stand-in for the area-code picker library's Country (the library is not served by any reachable
// registry): a country's name and its dialling code (without "+"), passed between screens as JSON.
// ALL is a short list of countries and regions with their real dialling codes.
package com.example.areacodelibrary;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Country {

    public final String name;
    public final int code;

    public Country(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public static final List<Country> ALL = Collections.unmodifiableList(Arrays.asList(
            new Country("中国", 86),
            new Country("中国香港", 852),
            new Country("中国澳门", 853),
            new Country("中国台湾", 886),
            new Country("美国", 1),
            new Country("加拿大", 1),
            new Country("英国", 44),
            new Country("法国", 33),
            new Country("德国", 49),
            new Country("意大利", 39),
            new Country("西班牙", 34),
            new Country("荷兰", 31),
            new Country("瑞士", 41),
            new Country("俄罗斯", 7),
            new Country("日本", 81),
            new Country("韩国", 82),
            new Country("新加坡", 65),
            new Country("马来西亚", 60),
            new Country("泰国", 66),
            new Country("越南", 84),
            new Country("菲律宾", 63),
            new Country("印度尼西亚", 62),
            new Country("印度", 91),
            new Country("阿联酋", 971),
            new Country("澳大利亚", 61),
            new Country("新西兰", 64),
            new Country("巴西", 55),
            new Country("墨西哥", 52),
            new Country("南非", 27),
            new Country("埃及", 20)));

    public String toJson() {
        try {
            return new JSONObject().put("name", name).put("code", code).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The country written by toJson, or null when the text is not one. */
    public static Country fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new Country(object.getString("name"), object.getInt("code"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name + "  +" + code;
    }
}
