/*
 * Returns one shared model per class, created by reflection on first request and cached in a
 * static map keyed by class name.
 */
package com.framework.mvvm.model;

import java.util.HashMap;
import java.util.Map;

/**
 * model 工厂模式
 */
public class ModelFactory {

    private static Map<String, Object> modelMap = new HashMap<>();

    /**
     * 获取 model 的方法, 反射创建后缓存
     */
    public static <T> T getModel(Class<T> clz) {
        String name = clz.getName();
        Object obj = modelMap.get(name);
        if (null == obj) {
            obj = getModelReflex(name);
            modelMap.put(name, obj);
        }

        return (T) obj;
    }

    private static <T> T getModelReflex(String name) {
        T t = null;
        try {
            Class<T> clazz = (Class<T>) Class.forName(name);
            // Needs an accessible no-arg constructor; on any failure the stack trace is printed
            // and null returned, and because null is cached, the next call tries again.
            t = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }
}
