/*
 * Holds one HTTP job's name, target module and outcome. _initialize records the first two.
 * _download2 builds a GET URL from name/value pairs and hands the job to httputils2service, which
 * later fills _success, _response and _errormessage.
 */
package syrovia.primeros_auxilios;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

public class httpjob {
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public String _response = "";
public Object _target = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download2(String _link,String[] _parameters) throws Exception{
StringUtils _su = new StringUtils();
StringBuilder _sb = new StringBuilder(_link);
// Names and values alternate and each is URL-encoded, so the array needs an even length. For
// example, {"app","Primeros Auxilios","n","a&b"} appends ?app=Primeros+Auxilios&n=a%26b.
for (int _i = 0; _i < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? "?" : "&").append(_su.EncodeUrl(_parameters[_i],"UTF8")).append("=").append(_su.EncodeUrl(_parameters[_i+1],"UTF8"));
}
httputils2service._submitjob(this,_sb.toString());
return "";
}
public String  _release() throws Exception{
_response = "";
return "";
}
}
