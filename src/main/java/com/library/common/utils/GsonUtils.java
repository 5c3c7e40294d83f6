/*
 * Converts between JSON text and Java objects with Gson, and uses org.json where a value has to be
 * re-read as a raw JSON array or value. jsonToMap parses the text with parseJson and hands the
 * tree to toMap. toMap and toList call each other recursively, so nested objects become maps and
 * nested arrays become lists. Each call creates its own Gson, so nothing is shared between calls.
 */
package com.library.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json和Bean转换工具类
 */
public class GsonUtils {
  /**
   * Json转javaBean
   *
   * @param json  字符串
   * @param type  Class
   * @return
   */
  public static <T> T jsonToBean(String json, Class<T> type)
      throws Exception {
    Gson gson = new Gson();
    T bean = gson.fromJson(json, type);
    Field[] declaredFields = type.getDeclaredFields();
    for (Field field : declaredFields) {

      Class<?> fieldClass = field.getType();
      String fieldTypeName = fieldClass.getName();
      String fieldName = field.getName();

      // Matches fields whose type can hold an ArrayList, such as List or ArrayList, leaving out
      // java.lang types. The ParameterizedType check below then drops non-generic matches such as
      // Serializable. Only fields declared on type itself are checked.
      if (!fieldClass.isPrimitive() && !fieldTypeName.contains("java.lang") && fieldClass
          .isAssignableFrom(ArrayList.class)) {

        Type fieldType = field.getGenericType();
        if (null == fieldType) {
          continue;
        }
        if (fieldType instanceof ParameterizedType) {
          // The text is parsed again for each list field. That field's array is decoded with the
          // field's full generic type and written over the value Gson set. Text that is not a JSON
          // object makes JSONObject throw.
          JSONObject jsonObject = new JSONObject(json);
          JSONArray jsonArray = jsonObject.optJSONArray(fieldName);
          if (null != jsonArray) {
            String jsonObjectStr = jsonArray.toString();
            ArrayList list = jsonToList(jsonObjectStr, fieldType);
            field.setAccessible(true);
            field.set(bean, list);
          }
        }
      }
    }
    return bean;
  }

  /**
   * Json转ArrayList<T>
   *
   * @param json
   * @param type
   * @return
   */
  public static <T> ArrayList<T> jsonToList(String json, Type type) {
    Gson gson = new Gson();
    return gson.fromJson(json, type);
  }

  /**
   * Json转map
   *
   * @param json
   * @return Map<String, Object>
   */

  public static Map<String, Object> jsonToMap(String json) {
    JsonObject jsonObject = parseJson(json);
    return toMap(jsonObject);
  }

  public static JsonObject parseJson(String json) {
    JsonParser jsonParser = new JsonParser();
    // Malformed text throws from the parser, and a top-level array or primitive throws
    // IllegalStateException from getAsJsonObject.
    return jsonParser.parse(json).getAsJsonObject();
  }

  public static String mapToJson(Map<String, Object> map) {
    Gson gson = new Gson();
    return gson.toJson(map);
  }

  public static Map<String, Object> toMap(JsonObject json) {
    Map<String, Object> map = new HashMap<String, Object>();
    Iterator<Map.Entry<String, JsonElement>> entrySet = json.entrySet().iterator();
    while (entrySet.hasNext()) {
      Map.Entry<String, JsonElement> next = entrySet.next();
      String key = next.getKey();
      JsonElement value = next.getValue();
      if (value instanceof JsonArray) {
        map.put(key, toList((JsonArray) value));
      } else if (value instanceof JsonObject) {
        map.put(key, toMap((JsonObject) value));
      } else if (value != null && !"null".equals(value.toString())) {
        map.put(key, value.getAsString());
      } else {
        map.put(key, "");
      }
    }
    return map;
  }

  public static List<Object> toList(JsonArray json) {
    List<Object> list = new ArrayList<Object>();
    for (int i = 0; i < json.size(); i++) {
      JsonElement value = json.get(i);
      if (value instanceof JsonArray) {
        list.add(toList((JsonArray) value));
      } else if (value instanceof JsonObject) {
        list.add(toMap((JsonObject) value));
      } else if (value != null && !"null".equals(value.toString())) {
        // Unlike toMap, primitives in a list stay as JsonElement objects rather than strings, so
        // [1,null] gives a JsonPrimitive 1 and "".
        list.add(value);
      } else {
        list.add("");
      }
    }
    return list;
  }


  /**
   * arraylist转string
   *
   * @param mList
   * @param <T>
   * @return
   */
  public static <T> String listToJsonString(ArrayList<T> mList) {
    JSONArray mJsonArray;
    mJsonArray = new JSONArray();
    for (T object : mList) {
      // Each element is serialized and read back as a JSON value, so the result is an array of
      // values. One object {a:1} gives [{"a":1}].
      String jsonStr = toJson(object);
      try {
        mJsonArray.put(new JSONTokener(jsonStr).nextValue());
      } catch (JSONException e) {
        // Text that cannot be read back as a JSON value is kept as a string element.
        mJsonArray.put(jsonStr);
      }
    }
    return mJsonArray.toString();
  }

  /**
   * Convert Object to Json
   *
   * @param src the object to convert from which Json is to created
   * @param <T> t the type of the desired object
   */
  public static <T> String toJson(T src) {
    Gson gson = new Gson();
    return gson.toJson(src);
  }


}
