package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime permissions object; main only makes one. */
public class RuntimePermissions {
}
