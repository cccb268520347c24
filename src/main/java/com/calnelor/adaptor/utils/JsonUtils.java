/*
 * Wraps fastjson conversions between objects and JSON text so that callers never see an exception;
 * each method logs any failure and returns a fallback value instead.
 */
package com.calnelor.adaptor.utils;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonUtils {

    private static Logger logger = LoggerFactory.getLogger(JsonUtils.class);

    /**
     * json 序列化
     */
    public static String serialize(Object o) {

        // Stays empty if serialization throws, so callers get an empty string rather than an
        // exception.
        String jsonStr = "";

        try {
            jsonStr = JSONObject.toJSONString(o);
        } catch (Exception e) {
            logger.error("Map序列化错误 " + e.getMessage(), e);
        }

        return jsonStr;
    }

    /**
     * json 反序列化
     */
    public static <T> T parse(String json, Class<T> t) {
        // Remains null when parsing fails, so callers must null-check the result.
        T instance = null;

        try {
            instance = JSONObject.parseObject(json, t);
        } catch (Exception e) {
            logger.error("json转换异常", e);
        }

        return instance;
    }

    public static <T> List<T> parseList(String json, Class<T> t) {
        // This empty list is what the caller receives if parseArray throws.
        List<T> jsonList = Lists.newArrayList();
        try {
            jsonList = JSONObject.parseArray(json, t);
        } catch (Exception e) {
            logger.error("解析发票文本错误!", e);
        }

        return jsonList;
    }

    public static Map parseMap(String json) {
        // The empty map is the fallback if parsing throws; the cast below holds because fastjson's
        // JSONObject implements Map.
        Object o = Maps.newHashMap();
        try {
            o = JSONObject.parseObject(json);
        } catch (Exception e) {
            logger.error("解析发票文本错误!", e);
        }
        return (Map) o;
    }
}
