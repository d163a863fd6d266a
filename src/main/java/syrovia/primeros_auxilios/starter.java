/*
 * Holds only an empty process-globals hook that returns an empty string.
 */
package syrovia.primeros_auxilios;

public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
