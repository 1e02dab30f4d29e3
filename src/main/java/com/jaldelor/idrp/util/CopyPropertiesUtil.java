/*
 * Copies every non-static field declared on the source's class into the target through reflection.
 * If the target is a data-binding observable, it then tells the bound views that all properties
 * changed.
 */
package com.jaldelor.idrp.util;

import android.databinding.BaseObservable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 用反射把一个对象的字段值复制到同类的另一个对象
 */
public class CopyPropertiesUtil {

    /**
     * 把 source 的字段值复制到 target；target 可观察时通知绑定刷新
     */
    public static void copyProperties(Object source, Object target) {
        // Only the source class's own fields are read; fields inherited from superclasses are not
        // copied.
        for (Field field : source.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                // The target must be of the source's class, or set throws an
                // IllegalArgumentException that this catch does not handle.
                field.set(target, field.get(source));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // One notifyChange after all fields are set makes bound views re-read every property.
        if (target instanceof BaseObservable) {
            ((BaseObservable) target).notifyChange();
        }
    }
}
