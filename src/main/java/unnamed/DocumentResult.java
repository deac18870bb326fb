package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A parsed answer of the server: one JSON object. Result classes copy what they need out of it
 * into plain fields with bind(), whose rule is that a JSON key names the Java field.
 */
public final class DocumentResult {
    public final JSONObject root;

    public DocumentResult(String text) throws JSONException {
        // Text that is not a JSON object, such as an array, throws JSONException here.
        root = new JSONObject(text);
    }

    /** The sub-object under a key, e.g. "StatusInfo"; null when absent. */
    public Object getField(String key) {
        return root.opt(key);
    }

    /** Copies this answer's keys into the fields of the given result. */
    public void bind(Object target) {
        bind(target, root);
    }

    /**
     * Sets each field of target whose name is a key of node: numbers, strings, booleans, nested
     * objects of any class with a no-argument constructor, and lists of them (by their generic
     * element type).
     */
    public static void bind(Object target, Object node) {
        if (!(node instanceof JSONObject)) {
            return;
        }
        JSONObject json = (JSONObject) node;
        // Superclasses are walked too, so inherited fields are bound; Object itself is skipped.
        for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Static and final fields are never set. A field whose key is absent keeps its
                // initial value, but a key present with null overwrites it.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || !json.has(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, convert(field.getType(), field.getGenericType(), json.opt(field.getName())));
                } catch (Exception e) {
                    ApiClient.log("DocumentResult", field.getName() + ": " + e);
                }
            }
        }
    }

    /** Copies every field of one object into another of the same class. */
    public static void copy(Object from, Object to) {
        for (Class c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        // Values are copied by reference, so nested objects and lists end up
                        // shared between both.
                        field.set(to, field.get(from));
                    } catch (IllegalAccessException e) {
                        ApiClient.log("DocumentResult", field.getName() + ": " + e);
                    }
                }
            }
        }
    }

    static Object convert(Class type, Type generic, Object value) throws Exception {
        if (value == null || value == JSONObject.NULL) {
            // JSON null gives 0 for a numeric primitive, false for boolean, and null for any
            // object type.
            return type.isPrimitive() ? convert(type, generic, 0) : null;
        }
        if (type == int.class || type == Integer.class) {
            // Numbers are truncated toward zero, so 3.9 gives 3. Text is parsed, and text that is
            // not a number throws.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
        }
        if (type == float.class || type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            // Only true, "true" and "1" give true. "TRUE", "yes" or 2 all give false.
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString().equals("1") || value.toString().equals("true"));
        }
        if (type == String.class) {
            return value.toString();
        }
        if (List.class.isAssignableFrom(type)) {
            List list = type.isInterface() ? new java.util.ArrayList() : (List) type.newInstance();
            Class element = Object.class;
            if (generic instanceof ParameterizedType) {
                // The element class comes from the field's generic type. A raw List gets Object,
                // so its items stay plain JSON values.
                element = (Class) ((ParameterizedType) generic).getActualTypeArguments()[0];
            }
            // A value that is not an array throws here, and bind's catch skips the field.
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(element, element, array.get(i)));
            }
            return list;
        }
        // Checked after lists so a list field always gets its own list. A value already of the
        // field's type, such as a JSONObject, is kept as is.
        if (type == Object.class || type.isInstance(value)) {
            return value;
        }
        if (type.isArray()) {
            JSONArray array = (JSONArray) value;
            Object result = java.lang.reflect.Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                java.lang.reflect.Array.set(result, i, convert(type.getComponentType(), type.getComponentType(), array.get(i)));
            }
            return result;
        }
        // Any other class is built with its no-argument constructor, even a private one, then
        // filled by bind. A value that is not an object leaves it at its defaults.
        java.lang.reflect.Constructor ctor = type.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object item = ctor.newInstance();
        bind(item, value);
        return item;
    }
}
