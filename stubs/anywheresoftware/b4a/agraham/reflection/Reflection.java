package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

/** Stand-in for the Reflection library: fields and methods of Target, by name. */
public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object GetField(String name) throws Exception {
        Field field = Target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(Target);
    }

    /** One argument given as text, converted to the type named. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        // Only java.lang.int is converted; the Reflection library converts other primitive type
        // names as well.
        Object value = type.equals("java.lang.int") ? (Object) Integer.parseInt(arg) : arg;
        return RunMethod4(method, new Object[]{value}, new String[]{type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = types[i].equals("java.lang.int") ? int.class : Class.forName(types[i]);
        }
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }
}
