package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the JavaObject library: calls a method of the wrapped object by name. */
public class JavaObject extends AbsObjectWrapper<Object> {
    /** The current activity of the module, else its context. */
    public void InitializeContext(BA ba) {
        BA current = ba.activityBA();
        setObject(current.activity != null ? current.activity : ba.context);
    }

    public Object RunMethod(String method, Object[] params) throws Exception {
        for (Method m : getObject().getClass().getMethods()) {
            // Only the name and the number of arguments choose the method in this stub, so the
            // first public overload with that count is invoked even if its parameter types don't
            // fit. JavaObject also matches the argument types.
            if (m.getName().equals(method) && m.getParameterCount() == params.length) {
                return m.invoke(getObject(), params);
            }
        }
        throw new NoSuchMethodException(method);
    }
}
